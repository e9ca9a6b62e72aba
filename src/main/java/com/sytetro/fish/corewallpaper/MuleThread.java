package com.sytetro.fish.corewallpaper;

import com.sytetro.fish.acva.GeneralClass;

/**
 * Background loop that steps the scene while unpaused.
 */
public class MuleThread extends Thread{
	
	private volatile boolean RUNING = true;
	/**
	 * Starts paused until the first drawn frame unpauses it.
	 */
	private volatile boolean PAUSE = true;

	/**
	 * Milliseconds slept after each step: 25 ms caps the loop at about 40 steps a second.
	 */
	final long FRAME_TIME = 25;
	
	public void setRunning(boolean run) {
		RUNING = run;
	}
	
	public void setPause(boolean pause) {
		PAUSE = pause;
	}

	@Override
	public void run(){	
		while(RUNING){
			try{
				if(PAUSE){
					sleep(400);
				}else{
					GeneralClass.MetodThread();
					sleep(FRAME_TIME);
				}
							
			}catch(Exception e){					
				// An interrupt during sleep lands here. The loop exits only once running is
				// cleared.
				if(RUNING != true) break;
		    }
		}
	}
}
