package com.sytetro.fish.corewallpaper;

import com.sytetro.aquarium.fish.PreferenceSetting;

/**
 * Moves the background sideways, a step at a time, toward the launcher's scroll offset. The room
 * to move is the ScreenMax-square background less the screen's shorter side.
 */
public class SlideWallpaper extends Thread {

	/**
	 * Set once TranslatX has reached the offset, or the thread was stopped.
	 */
	public volatile boolean endwork = false;
	private volatile boolean RUNING = true;

	/**
	 * Milliseconds between steps; a step is SLIDE_STEP pixels times SPEED_SLIDE.
	 */
	final long STEP_TIME = 10;
	static final float SLIDE_STEP = 8f;

	public void setRunning(boolean run) {
		RUNING = run;
	}

	/**
	 * Centres the background, for launchers that report no scroll offset.
	 */
	public static void ModeView() {
		float centre = (DataCore.getScreenMax() - DataCore.getScreenMin()) / 2;
		DataCore.setTranslatN(centre);
		DataCore.setTranslatX(centre);
	}

	@Override
	public void run() {
		while (RUNING) {
			try {
				float room = DataCore.getScreenMax() - DataCore.getScreenMin();
				float target = DataCore.getXoffset() * room;
				// After a size change the positions are computed anew instead of slid.
				if (DataCore.getResetSlide()) {
					DataCore.setResetSlide(false);
					DataCore.setTranslatN(room / 2);
					DataCore.setTranslatX(target);
				}
				float current = DataCore.getTranslatX();
				float step = SLIDE_STEP * PreferenceSetting.SPEED_SLIDE;
				if (Math.abs(target - current) <= step) {
					DataCore.setTranslatX(target);
					break;
				}
				DataCore.setTranslatX(current + (target > current ? step : -step));
				sleep(STEP_TIME);
			} catch (Exception e) {
				// An interrupt during sleep lands here; the loop ends only once running is cleared.
				if (!RUNING) break;
			}
		}
		endwork = true;
	}
}
