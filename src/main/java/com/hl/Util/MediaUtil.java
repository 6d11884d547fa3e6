/*
 * Plays background music from asset files through one MediaPlayer per track, reached through the
 * lazily created shared instance. initMedia must run before any other call; it builds and prepares
 * the players in track-index order, so the music_ constants index both url and mediaP. play pauses
 * every track before starting one, and stop and reset reload a track so it can be played again.
 * play, pause and stop do nothing while Data.isMedia is not 1.
 */
package com.hl.Util;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.hl.CommData.Data;

public class MediaUtil {
	
	private static MediaUtil media;
	
	public final static int  music_choose = 0;
	public final static int  music_beijing = 1;
	public final static int music_fail = 2;
	public final static int music_menu = 3;
	public final static int music_shop = 4;
	
	private MediaPlayer[] mediaP;
	public int[] sid;
	private String url[];
	
	public static MediaUtil getDis(){
		if(media == null){
			media = new MediaUtil();
		}
		return media;
	}

	
	public void initMedia(){

		url = new String[]{
				"musci_choose.ogg",				
				"music_beijing.ogg",	
				"music_fail.ogg",				
				"music_menu.mp3",		
				"music_shop.ogg",		
				
				               };
		for (int i = 0; i < url.length; i++) {	
			url[i] = "music/" + url[i];
		}
		
		// An exception ends the loop and leaves the later players null; pauseAll and stopAll skip
		// null entries.
		try{
			mediaP = new MediaPlayer[url.length];
			fileDescriptor = new AssetFileDescriptor[url.length];
			for(int i = 0; i < url.length; i++){
				mediaP[i] = new MediaPlayer();
				fileDescriptor[i] = Data.context.getAssets().openFd(url[i]);
				mediaP[i].setDataSource(fileDescriptor[i].getFileDescriptor(), fileDescriptor[i].getStartOffset(), fileDescriptor[i].getLength());
				fileDescriptor[i].close();
				mediaP[i].prepare();
				mediaP[i].setLooping(true);
			}
			
		}catch (Exception e) {
			TOOL.OutPut("media error info is " + e.getMessage());
		}
		
	}
	
	public void play(int id,boolean loop){
		if(Data.isMedia == 1)
		{
			pauseAll();
			// pauseAll has just paused every track, so this start resumes the chosen track from
			// where it was paused.
			if(!mediaP[id].isPlaying()){
				mediaP[id].start();
				mediaP[id].setLooping(loop);
			}
		}
	}
	
	public void pause(int id){
		if(Data.isMedia == 1){
		  mediaP[id].pause();
		}
	}
	
	public void pauseAll(){
		for (int i = 0; i < url.length; i++) {
			if(mediaP[i] != null && mediaP[i].isPlaying()){
				mediaP[i].pause();
			}
		}
	}
	
	public void stop(int id){
		if(Data.isMedia == 1){
		  mediaP[id].stop();
		  reload(id);
		}
	}
	
	public void stopAll(){
		for (int i = 0; i < url.length; i++) {
			if(mediaP[i] != null && mediaP[i].isPlaying()){
				mediaP[i].stop();
				reload(i);
			}
		}
	}
	
	/**
	 * With music off this reports true, so a caller that starts a track only when it isn't playing
	 * starts nothing.
	 */
	public boolean isPlaying(int id){
		if(Data.isMedia == 1){
		  return mediaP[id].isPlaying();
		}
		return true;
	}
	
	public int getCurPosition(int id){
		if(Data.isMedia == 1)
		return mediaP[id].getCurrentPosition();
		return 0;
	}
	
	public void release(int id){
		mediaP[id].release();
	}
	
	public void releaseAll(){
		for (int i = 0; i < url.length; i++) {
			mediaP[i].release();
		}
	}
	
	public void reset(int id){
		
		mediaP[id].reset();
		reload(id);
	}
	
	public void resetAll(){
		for (int i = 0; i < url.length; i++) {
			mediaP[i].reset();
			reload(i);
		}
	}
	
	/** A stopped or reset player can't start again: it gets its track and is prepared anew, so play can start it. */
	private void reload(int id){
		try{
			AssetFileDescriptor fd = Data.context.getAssets().openFd(url[id]);
			mediaP[id].reset();
			mediaP[id].setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			fd.close();
			mediaP[id].prepare();
		}catch (Exception e) {
			TOOL.OutPut("media error info is " + e.getMessage());
		}
	}
	
	/**
	 * Set by initMedia, where each descriptor is closed as soon as its player has taken the data
	 * source.
	 */
	AssetFileDescriptor[] fileDescriptor;
}
