package game.prototype.audio;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;

/**
 * One WAV resource in a Clip. Without an audio device there is no Clip, and the sound stays
 * silent.
 */
public class Audio {

	public static final Audio menuMusic = new Audio("/menuMusic.wav");
	public static final Audio gameMusic = new Audio("/gameMusic.wav");
	public static final Audio enemyKill = new Audio("/enemyKill.wav");
	public static final Audio dead = new Audio("/dead.wav");
	public static final Audio wonLevel = new Audio("/wonLevel.wav");

	private Clip clip;

	private Audio(String path) {
		try {
			clip = AudioSystem.getClip();
			clip.open(AudioSystem.getAudioInputStream(Audio.class.getResource(path)));
		} catch (Exception e) {
			e.printStackTrace();
			clip = null;
		}
	}

	/**
	 * play once from the start
	 */
	public void play() {
		if (clip != null) {
			clip.stop();
			clip.setFramePosition(0);
			clip.start();
		}
	}

	public void loop() {
		if (clip != null) {
			clip.loop(Clip.LOOP_CONTINUOUSLY);
		}
	}

	public void stop() {
		if (clip != null) {
			clip.stop();
		}
	}
}
