/*
 * Plays the looping raw sound resource when the MEDIA_PLAYER preference is on. Command 1 starts
 * playback and command 2 stops it; other values and a disabled preference do nothing. The
 * preference is read at each call, and volume is applied only when playback starts.
 */
package com.sytetro.fish.corewallpaper;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import com.sytetro.aquarium.fish.PreferenceSetting;
import com.sytetro.aquarium.fish.R;

public class MediaCore {

	public MediaPlayer MEDIA = null;

	public void workMedia(int com) {
		try {
			if (PreferenceSetting.MEDIA_PLAYER) {
				switch (com) {

				case 1:
					startMedia();
					return;

				case 2:
					stopMedia();
					return;
				}
			}
		} catch (Exception e) {
			Log.d("logo", "Error: workMedia..");
		}
	}

	private void startMedia() {
		try {
			// Releasing the old player first keeps only one player alive.
			if (MEDIA != null)
				stopMedia();

			Context co = DataCore.getContext();
			AssetFileDescriptor afd = co.getResources().openRawResourceFd(R.raw.sound);

			MEDIA = new MediaPlayer();
			MEDIA.setLooping(true);
			MEDIA.setVolume(PreferenceSetting.MEDIA_VOLUME, PreferenceSetting.MEDIA_VOLUME);
			MEDIA.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			MEDIA.prepare();
			MEDIA.start();
			// The descriptor is closed only after the player is prepared.
			afd.close();

			return;

		} catch (Exception e) {
			Log.d("logo", "Error: startMedia..");
		}
	}

	private void stopMedia() {
		try {
			if (MEDIA != null) {
				if (MEDIA.isPlaying())
					MEDIA.stop();
				MEDIA.release();
				MEDIA = null;
			}
		} catch (Exception e) {
			Log.d("logo", "Error: releaseMedia..");
		}
	}

}
