/*
 * Plain holder for one app's icon, display label and package name.
 */
package org.garvivo.android.pesolwpdancefree;

import android.graphics.drawable.Drawable;

class AppInfo {

    Drawable icon;       // アイコン画像
    String label;        // アプリ名
    String packageName;  // パッケージ名

}
