/*
 * Stand-in for the game's native engine: defines the AD_CACHE_STRATEGY values, and records each
 * callback with the name of its thread until EngineCalls.takeCalls hands the record over.
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <string.h>

#define STRATEGY(method, value) JNIEXPORT jint JNICALL \
	Java_com_brilano_types_AD_1CACHE_1STRATEGY_getValueOfAdCacheStrategy##method(JNIEnv *env, jclass c) { return value; }

STRATEGY(Sync, 0)
STRATEGY(Async, 1)
STRATEGY(SyncUntilAllDone, 2)
STRATEGY(AsyncOnceAsWhole, 3)
STRATEGY(AsyncWithConfig, 4)
STRATEGY(SyncOnceRound, 5)

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static char calls[8192];

static void record(JNIEnv *env, const char *call) {
	jclass cls = (*env)->FindClass(env, "java/lang/Thread");
	jobject thread = (*env)->CallStaticObjectMethod(env, cls,
			(*env)->GetStaticMethodID(env, cls, "currentThread", "()Ljava/lang/Thread;"));
	jstring name = (*env)->CallObjectMethod(env, thread, (*env)->GetMethodID(env, cls, "getName", "()Ljava/lang/String;"));
	const char *chars = (*env)->GetStringUTFChars(env, name, NULL);
	pthread_mutex_lock(&lock);
	size_t used = strlen(calls);
	snprintf(calls + used, sizeof calls - used, "%s@%s\n", call, chars);
	pthread_mutex_unlock(&lock);
	(*env)->ReleaseStringUTFChars(env, name, chars);
}

#define CALLBACK(method) JNIEXPORT void JNICALL \
	Java_com_brilano_rewardedvideo_SupersonicRewardedVideo_##method(JNIEnv *env, jclass c) { record(env, #method); }
#define RESULT(method) JNIEXPORT void JNICALL \
	Java_com_brilano_gameservice_ZenGameService_##method(JNIEnv *env, jclass c, jboolean success) { \
		record(env, success ? #method "(true)" : #method "(false)"); }

RESULT(onAuthenticateDone)
RESULT(onReportScoreDone)
CALLBACK(OnRewardedVideoBegin)
CALLBACK(OnRewardedVideoEnd)
CALLBACK(OnRewardedVideoFinished)

JNIEXPORT jstring JNICALL Java_com_brilano_zenengine_EngineCalls_takeCalls(JNIEnv *env, jclass c) {
	pthread_mutex_lock(&lock);
	jstring taken = (*env)->NewStringUTF(env, calls);
	calls[0] = '\0';
	pthread_mutex_unlock(&lock);
	return taken;
}
