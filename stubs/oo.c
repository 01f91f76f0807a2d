/* Stand-in for oo.so, the protected game library: only the natives that com.qy.zombie.zombie
 * declares. Each logs, through android.util.Log (tag "oo"), that it was called, with
 * zombie.PayIndex. */
#include <jni.h>
#include <stdio.h>

static void report(JNIEnv *env, jclass zombie, const char *name) {
	jint index = (*env)->GetStaticIntField(env, zombie,
			(*env)->GetStaticFieldID(env, zombie, "PayIndex", "I"));
	char msg[64];
	snprintf(msg, sizeof msg, "%s PayIndex %d", name, index);
	jclass log = (*env)->FindClass(env, "android/util/Log");
	(*env)->CallStaticIntMethod(env, log,
			(*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I"),
			(*env)->NewStringUTF(env, "oo"), (*env)->NewStringUTF(env, msg));
}

JNIEXPORT void JNICALL Java_com_qy_zombie_zombie_BuySccess(JNIEnv *env, jclass zombie) {
	report(env, zombie, "BuySccess");
}

JNIEXPORT void JNICALL Java_com_qy_zombie_zombie_BuyFailed(JNIEnv *env, jclass zombie) {
	report(env, zombie, "BuyFailed");
}
