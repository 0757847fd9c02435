/*
 * When the ad closes, adds one to the stored level point count, saves it, and passes the new total
 * to MainActivity.updateLevel.
 */
package org.garvivo.android.pesolwpdancefree;

class LevelPointIncrementer implements AdCloseCallback {

	final GachaCompleteHandler owner;

	LevelPointIncrementer(GachaCompleteHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onClosed() {
		int levelPoint = PrefsHelper.getInstance().getInt("pref_key_level_point", 0);
		levelPoint++;
		PrefsHelper.getInstance().putInt("pref_key_level_point", levelPoint);

		owner.activity.updateLevel(levelPoint);
	}
}
