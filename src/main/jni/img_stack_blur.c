/* libimg_stack_blur: BitmapBlur.blurBitmap for the host JVM. Pixels go through the Java
 * Bitmap's getPixels/setPixels, so it works on any Bitmap implementation. */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>

/* Stack blur of one channel line: each output is the (r+1-|d|)-weighted mean of the inputs
 * within r, edges repeated. Done as two running box sums of width r+1 (their convolution is
 * that triangle). in holds n values spaced by step, out n contiguous values; tmp holds n+r
 * values. */
static void blur_line(const uint8_t *in, uint8_t *out, int n, int step, int r, uint32_t *tmp) {
    uint32_t sum = (uint32_t) in[0] * (r + 1);
    uint32_t div = (uint32_t) (r + 1) * (r + 1);
    int i;
    tmp[0] = sum;
    for (i = 1; i < n + r; i++) {
        int add = i < n ? i : n - 1;
        int sub = i - r - 1;
        sub = sub < 0 ? 0 : (sub < n ? sub : n - 1);
        sum += in[add * step];
        sum -= in[sub * step];
        tmp[i] = sum;
    }
    sum = 0;
    for (i = 0; i <= r; i++) {
        sum += tmp[i];
    }
    out[0] = (uint8_t) ((sum + div / 2) / div);
    for (i = 1; i < n; i++) {
        sum += tmp[i + r];
        sum -= tmp[i - 1];
        out[i] = (uint8_t) ((sum + div / 2) / div);
    }
}

/* Blurs ARGB pixels in place, all four channels, rows then columns. */
static int stack_blur(uint32_t *pix, int w, int h, int r) {
    int longest = w > h ? w : h;
    uint8_t *chan = malloc((size_t) w * h);
    uint8_t *line = malloc((size_t) longest);
    uint32_t *tmp = malloc(sizeof(uint32_t) * (size_t) (longest + r));
    int c, x, y;
    if (!chan || !line || !tmp) {
        free(chan); free(line); free(tmp);
        return -1;
    }
    for (c = 0; c < 4; c++) {
        int shift = c * 8;
        for (y = 0; y < w * h; y++) {
            chan[y] = (uint8_t) (pix[y] >> shift);
        }
        for (y = 0; y < h; y++) {
            blur_line(chan + (size_t) y * w, line, w, 1, r, tmp);
            for (x = 0; x < w; x++) chan[(size_t) y * w + x] = line[x];
        }
        for (x = 0; x < w; x++) {
            blur_line(chan + x, line, h, w, r, tmp);
            for (y = 0; y < h; y++) chan[(size_t) y * w + x] = line[y];
        }
        for (y = 0; y < w * h; y++) {
            pix[y] = (pix[y] & ~((uint32_t) 0xff << shift)) | ((uint32_t) chan[y] << shift);
        }
    }
    free(chan); free(line); free(tmp);
    return 0;
}

JNIEXPORT void JNICALL
Java_com_welraria_g2u_jni_BitmapBlur_blurBitmap(JNIEnv *env, jclass clazz, jobject bitmap, jint radius) {
    jclass cls;
    jmethodID getWidth, getHeight, getPixels, setPixels;
    jint w, h;
    jintArray array;
    jint *pix;
    (void) clazz;
    if (bitmap == NULL) {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/NullPointerException"), "bitmap");
        return;
    }
    if (radius < 1) return;
    cls = (*env)->GetObjectClass(env, bitmap);
    getWidth = (*env)->GetMethodID(env, cls, "getWidth", "()I");
    getHeight = (*env)->GetMethodID(env, cls, "getHeight", "()I");
    getPixels = (*env)->GetMethodID(env, cls, "getPixels", "([IIIIIII)V");
    setPixels = (*env)->GetMethodID(env, cls, "setPixels", "([IIIIIII)V");
    if (!getWidth || !getHeight || !getPixels || !setPixels) return;
    w = (*env)->CallIntMethod(env, bitmap, getWidth);
    h = (*env)->CallIntMethod(env, bitmap, getHeight);
    if ((*env)->ExceptionCheck(env) || w <= 0 || h <= 0) return;
    array = (*env)->NewIntArray(env, w * h);
    if (array == NULL) return;
    (*env)->CallVoidMethod(env, bitmap, getPixels, array, 0, w, 0, 0, w, h);
    if ((*env)->ExceptionCheck(env)) return;
    pix = (*env)->GetIntArrayElements(env, array, NULL);
    if (pix == NULL) return;
    if (stack_blur((uint32_t *) pix, w, h, radius) != 0) {
        (*env)->ReleaseIntArrayElements(env, array, pix, JNI_ABORT);
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/OutOfMemoryError"), "blur buffers");
        return;
    }
    (*env)->ReleaseIntArrayElements(env, array, pix, 0);
    (*env)->CallVoidMethod(env, bitmap, setPixels, array, 0, w, 0, 0, w, h);
}
