/* libxiaoluo: the LibYuvConverter conversions the app calls, for the host JVM. "ARGB" is a
 * little-endian 32-bit word per pixel (bytes B, G, R, A), BT.601 studio range. */
#include <jni.h>
#include <stdint.h>
#include <string.h>

static int check(JNIEnv *env, jarray src, jsize src_need, jarray dst, jsize dst_need) {
    if (src == NULL || dst == NULL
            || (*env)->GetArrayLength(env, src) < src_need
            || (*env)->GetArrayLength(env, dst) < dst_need) {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalArgumentException"),
                         "array missing or too small for the frame size");
        return 0;
    }
    return 1;
}

static uint8_t clamp255(int v) {
    return (uint8_t) (v < 0 ? 0 : (v > 255 ? 255 : v));
}

/* NV12 (Y plane, interleaved U V) to I420 (Y, U, V planes). */
JNIEXPORT void JNICALL
Java_com_welraria_g2u_jni_LibYuvConverter_NV12ToI420Internal(JNIEnv *env, jclass clazz, jbyteArray src,
                                                            jint width, jint height, jbyteArray dst) {
    jsize ysize = width * height;
    jsize cw = (width + 1) / 2, ch = (height + 1) / 2;
    jsize csize = cw * ch;
    jbyte *s, *d;
    jsize i;
    (void) clazz;
    if (!check(env, src, ysize + 2 * csize, dst, ysize + 2 * csize)) return;
    s = (*env)->GetPrimitiveArrayCritical(env, src, NULL);
    d = (*env)->GetPrimitiveArrayCritical(env, dst, NULL);
    memcpy(d, s, (size_t) ysize);
    for (i = 0; i < csize; i++) {
        d[ysize + i] = s[ysize + 2 * i];
        d[ysize + csize + i] = s[ysize + 2 * i + 1];
    }
    (*env)->ReleasePrimitiveArrayCritical(env, dst, d, 0);
    (*env)->ReleasePrimitiveArrayCritical(env, src, s, JNI_ABORT);
}

/* I420 to ARGB, opaque. */
JNIEXPORT void JNICALL
Java_com_welraria_g2u_jni_LibYuvConverter_I420ToARGBInternal(JNIEnv *env, jclass clazz, jbyteArray src,
                                                            jint width, jint height, jbyteArray dst) {
    jsize ysize = width * height;
    jsize cw = (width + 1) / 2, ch = (height + 1) / 2;
    jsize csize = cw * ch;
    uint8_t *s, *d;
    int x, y;
    (void) clazz;
    if (!check(env, src, ysize + 2 * csize, dst, ysize * 4)) return;
    s = (*env)->GetPrimitiveArrayCritical(env, src, NULL);
    d = (*env)->GetPrimitiveArrayCritical(env, dst, NULL);
    for (y = 0; y < height; y++) {
        for (x = 0; x < width; x++) {
            int c = s[y * width + x] - 16;
            int u = s[ysize + (y / 2) * cw + x / 2] - 128;
            int v = s[ysize + csize + (y / 2) * cw + x / 2] - 128;
            uint8_t *p = d + 4 * ((size_t) y * width + x);
            p[0] = clamp255((298 * c + 516 * u + 128) >> 8);
            p[1] = clamp255((298 * c - 100 * u - 208 * v + 128) >> 8);
            p[2] = clamp255((298 * c + 409 * v + 128) >> 8);
            p[3] = 255;
        }
    }
    (*env)->ReleasePrimitiveArrayCritical(env, dst, d, 0);
    (*env)->ReleasePrimitiveArrayCritical(env, src, s, JNI_ABORT);
}

/* Packs length bytes, four little-endian bytes per int, into dst (ARGB bytes give 0xAARRGGBB). */
JNIEXPORT void JNICALL
Java_com_welraria_g2u_jni_LibYuvConverter_ByteArrayToIntArrayInternal(JNIEnv *env, jclass clazz, jbyteArray src,
                                                                     jintArray dst, jint length) {
    uint8_t *s;
    jint *d;
    jsize count = length / 4, i;
    (void) clazz;
    if (length < 0 || !check(env, src, length, dst, count)) return;
    s = (*env)->GetPrimitiveArrayCritical(env, src, NULL);
    d = (*env)->GetPrimitiveArrayCritical(env, dst, NULL);
    for (i = 0; i < count; i++) {
        const uint8_t *b = s + 4 * (size_t) i;
        d[i] = (jint) ((uint32_t) b[0] | ((uint32_t) b[1] << 8) | ((uint32_t) b[2] << 16) | ((uint32_t) b[3] << 24));
    }
    (*env)->ReleasePrimitiveArrayCritical(env, dst, d, 0);
    (*env)->ReleasePrimitiveArrayCritical(env, src, s, JNI_ABORT);
}
