/*
 * Level goal. When the player touches it, the code unlocks the next slot, removes the player,
 * saves progress, plays a sound and starts a countdown. Once the countdown passes 40 ticks, the
 * level is cleared and the next one is loaded. Reaching it at index 7 or at the last slot saves
 * and then ends the process instead of advancing.
 */
package game.prototype.entity;

import game.prototype.Game;
import game.prototype.audio.Audio;
import game.prototype.entity.particle.ParticleSpawner;
import game.prototype.level.Level;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.io.IOException;

public class Exit extends Entity {

	private int count = 0;
	private boolean startTimer;

	private Game game;

	public Exit(double x, double y, Level level, Game game) {
		super(x, y, level);
		this.game = game;
		this.width = 32;
		this.height = 32;
		this.id = EntityID.Exit;
	}

	public void tick() {
		if (startTimer == true) {
			// The count starts on the tick after contact and passes 40 on the 41st of those ticks,
			// roughly 0.7 seconds later.
			count++;
		}
		for (int i = 0; i < level.handler.size(); i++) {
			Entity e = level.handler.get(i);
			if (e.entityID() == EntityID.Player && collidesWith(e)) {
				// Unlocks the next slot, if there is one, before saving so the save records it.
				if (game.currentLevel + 1 < game.levels.length) {
					game.levels[game.currentLevel + 1].setUnlocked(true);
				}
				startTimer = true;
				level.add(new ParticleSpawner(x, y, level, Color.green, 5));
				Audio.wonLevel.play();
				// Removing the player ends the contact, so the unlock and save run once per touch.
				level.remove(e);
				try {
					game.handler.saveGameState();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
				// Index 7 is the eighth level; the last slot has no next level either. The game exits
				// right after saving.
				if (game.currentLevel == 7 || game.currentLevel == game.levels.length - 1) {
					System.exit(0);
				}
			}
		}
		if (count > 40) {
			// The current entities are cleared before the level switch, so nothing from this level
			// survives into the next.
			level.removeAll();
			level.changeLevel();
		}
	}

	public void render(Graphics g) {
		g.setColor(Color.blue);
		g.fillRect((int) x, (int) y, width, height);
	}

	public void renderOutline(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.2f));
		g.setColor(Color.black);
		g.fillRect((int) x - 10, (int) y + 10, width, height);
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
		g.setColor(Color.black);
		g.fillRect((int) x - 2, (int) y - 2, width + 4, height + 4);
	}
}
