// Stand-in for the cocos2d-x engine's Java activity; the engine's GL view and scenes are not
// written here. PopFish needs only an Activity to extend.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
