/*
 * Draws the bottom status bar: a translucent black strip with a green border, a pause hint, one
 * heart per point of player health, and the current level number.
 */
package game.prototype.level;

import game.prototype.Game;
import game.prototype.gfx.Texture;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class HUD {

	private Level level;
	private Game game;
	/**
	 * Builds its own Texture, which loads the sheet images again, only to use the heart tile.
	 */
	private Texture texture = new Texture();
	
	public HUD(Level level, Game game) {
		this.game = game;
		this.level = level;
	}
	
	public void tick() {
		
	}
	
	public void render(Graphics g) {		
		Graphics2D g2 = (Graphics2D)g;
		// The 0.75 alpha applies to everything drawn below, hearts included, until it is reset at
		// the end.
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.75f));	
		g.setColor(Color.black);
		g.fillRect(0, 576, Game.WIDTH, 32);
		g.setColor(Color.green);
		g.drawRect(1, 576, Game.WIDTH - 2, 26);
		g.setColor(Color.green);
		g.setFont(new Font("Impact", Font.PLAIN, 18));
		g.drawString("Press [  ESC  ] to pause", 910, 600);
		// Hearts sit 32 pixels apart starting at x = 5, so health 3 gives x = 5, 37 and 69.
		for(int i = 0; i < level.player.health; i++) {
			g.drawImage(texture.heart, 5 + i * 32, 571, 32, 32, null);
		}
		g.setFont(new Font("Impact", Font.ITALIC, 24));
		// currentLevel counts from 0, so level 0 is shown as "Level 1".
		g.drawString("[  L e v e l   " + (game.currentLevel + 1) + "  ]", 400, 600);
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));	

	}
	}
