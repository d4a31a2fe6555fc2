/* Stand-in for the game's native library (libwac2): the natives of com.obnetia.NativeInterface that
 * the Java code calls. Each reports its call and arguments through android.util.Log, tag "wac2". */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *text) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "wac2"), (*env)->NewStringUTF(env, text));
}

/* Reports name(a) or name(a, b), where a and b are Java strings (null reads as "null"). */
static void sayStrings(JNIEnv *env, const char *name, jstring a, jstring b, int count) {
    char text[1024];
    const char *ca = a ? (*env)->GetStringUTFChars(env, a, NULL) : "null";
    const char *cb = b ? (*env)->GetStringUTFChars(env, b, NULL) : "null";
    if (count == 1) snprintf(text, sizeof text, "%s(%s)", name, ca);
    else snprintf(text, sizeof text, "%s(%s, %s)", name, ca, cb);
    if (a) (*env)->ReleaseStringUTFChars(env, a, ca);
    if (b) (*env)->ReleaseStringUTFChars(env, b, cb);
    say(env, text);
}

JNIEXPORT void JNICALL Java_com_obnetia_NativeInterface_onPurchaseSuccess(JNIEnv *env, jclass c, jstring item, jboolean restore) {
    sayStrings(env, "onPurchaseSuccess", item, (*env)->NewStringUTF(env, restore ? "true" : "false"), 2);
}

JNIEXPORT void JNICALL Java_com_obnetia_NativeInterface_onPurchaseFail(JNIEnv *env, jclass c, jstring item, jstring error) {
    sayStrings(env, "onPurchaseFail", item, error, 2);
}

JNIEXPORT void JNICALL Java_com_obnetia_NativeInterface_onDuihuanSuccess(JNIEnv *env, jclass c, jint money, jint energy) {
    char text[64];
    snprintf(text, sizeof text, "onDuihuanSuccess(%d, %d)", (int) money, (int) energy);
    say(env, text);
}

JNIEXPORT void JNICALL Java_com_obnetia_NativeInterface_onDuihuanFaild(JNIEnv *env, jclass c) {
    say(env, "onDuihuanFaild()");
}

JNIEXPORT void JNICALL Java_com_obnetia_NativeInterface_onRestoreSuccess(JNIEnv *env, jclass c, jstring id) {
    sayStrings(env, "onRestoreSuccess", id, NULL, 1);
}

JNIEXPORT void JNICALL Java_com_obnetia_NativeInterface_onRestoreFail(JNIEnv *env, jclass c, jstring error) {
    sayStrings(env, "onRestoreFail", error, NULL, 1);
}

JNIEXPORT void JNICALL Java_com_obnetia_NativeInterface_onRestoreFinish(JNIEnv *env, jclass c) {
    say(env, "onRestoreFinish()");
}

JNIEXPORT void JNICALL Java_com_obnetia_NativeInterface_onRestoreCancel(JNIEnv *env, jclass c) {
    say(env, "onRestoreCancel()");
}

JNIEXPORT void JNICALL Java_com_obnetia_NativeInterface_onSetNetWorkTime(JNIEnv *env, jclass c, jstring type, jstring time) {
    sayStrings(env, "onSetNetWorkTime", type, time, 2);
}
