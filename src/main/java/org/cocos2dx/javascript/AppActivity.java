// The game screen. The engine and the game's scripts are not part of this code, so it is a plain Activity.
package org.cocos2dx.javascript;

import android.app.Activity;

/**
 * Adds nothing to Activity; the splash tests expect it to open and stay open.
 */
public class AppActivity extends Activity {
}
