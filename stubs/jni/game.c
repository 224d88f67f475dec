/* Stand-in for the cocos2d-x game's native library (libgame.so): keeps the game's gem total and
 * prints one line a call to standard error. */
#include <jni.h>
#include <stdio.h>

static int gems = 0;

JNIEXPORT void JNICALL Java_com_lanbeno_popfish_PopFish_nativeEarnMoney(JNIEnv *env, jclass cls, jint getItem)
{
    gems += getItem;
    fprintf(stderr, "game: earned %d gems, total %d\n", getItem, gems);
    fflush(stderr);
}

JNIEXPORT void JNICALL Java_com_lanbeno_popfish_PopFish_nativeEarnMoneyFailed(JNIEnv *env, jclass cls, jint spendItem)
{
    fprintf(stderr, "game: earning gems failed, code %d\n", spendItem);
    fflush(stderr);
}
