/*
 * Shows a fixed hint text for the level that was current when this object was built, then fades it
 * out. The timer counts ticks. After 175 ticks, opacity drops by 0.008 per tick from 0.85,
 * reaching 0 after about 107 more ticks. From then on it stays clamped at 0.
 */
package game.prototype.level;

import game.prototype.Game;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class LevelMessage {
	
	private int currentLevel;
	private int timer = 0;
	
	private boolean fadeOut;
	
	private float opacity;
	
	public LevelMessage(Game game) {
		// The level number is read once here, so the message matches the level this object was
		// built for.
		this.currentLevel = game.currentLevel;
		opacity = 0.85f;
	}
	
	public void tick() {
		timer++;
		// The timer keeps counting, so fadeOut is set again on each later tick, and the clamp
		// below pulls opacity back to 0 each time.
		if(timer > 175) {
			fadeOut = true;
		}
		
		if(fadeOut) {
			opacity -= 0.008f;
		}
		// Clamping is required because AlphaComposite.getInstance rejects an alpha below 0.
		if(opacity <= 0.0f) {
			opacity = 0.0f;
			fadeOut = false;
		}
	}
	
	public void render(Graphics g) {
		Graphics2D g2 = (Graphics2D)g;
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, opacity));	
		
		g.setColor(Color.black);
		g.setFont(new Font("Impact", Font.ITALIC, 28));
		
		// Levels without a case, such as 5, 6 or 8 and up, draw no text.
		switch(currentLevel) {
		case 0:
			g.drawString("( Press X to jump )", 300, 300);
			g.drawString("Reach the blue square to continue", 180, 230);
			break;
		case 1:
			g.drawString("Don't touch the spikes...", 300, 500);
			break;
		case 2:
			g.drawString("Jump on enemies to kill them and get a higher jump", 200, 50);
			g.drawString("Press [  R  ] to restart level", 350, 200);
			break;
		case 3:
			g.drawString("Think before you act...", 425, 475);
			break;
		case 4:
			g.drawString("uhhh... I got nothing, good luck on this one.", 275, 450);
			break;
		case 7:
			g.drawString("Blue platforms dematerialize when you step on them", 100, 225);
			break;
		}
		
		// Restores full opacity so that the entities drawn afterwards are not faded.
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));	
	}
}
