/*
 * Shows a fixed instructions screen on an opaque grey backdrop. The title and five lines of text
 * are each drawn twice: first as a faint shadow offset down and to the left, then at full
 * strength. Escape replaces this screen with a new MainMenu.
 */
package game.prototype.menu;

import game.prototype.Game;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class InstructionsMenu extends Menu {

	@Override
	public void tick() {
		if(input.escape){
			game.setMenu(new MainMenu());
		}
	}
	
	@Override
	public void render(Graphics g) {
		Graphics2D g2 = (Graphics2D)g;
		
		// Color(int) ignores the top byte and gives an opaque dark grey, so the fill covers the
		// whole previous frame.
		Color color = new Color(0xff333333);
		g.setColor(color);
		g.fillRect(0, 0, Game.WIDTH, Game.HEIGHT);
		
		
		// Title shadow at 35% alpha, 5 pixels left of and below the green copy. Alpha goes back to
		// 1 before the green copy so the rest of the drawing is not left translucent.
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.35f));
		g.setColor(Color.black);
		g.setFont(new Font("Impact", Font.PLAIN, 84));
		g.drawString("[ Instructions ]", 280, 105);
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1));
		g.setColor(Color.green);
		g.setFont(new Font("Impact", Font.PLAIN, 84));
		g.drawString("[ Instructions ]", 285, 100);
		
		g.setFont(new Font("Impact", Font.PLAIN, 18));
		g.drawString("Press [  ESC  ] to return to main menu", 800, 600);
		
		// Body shadow at 15% alpha. Its lines are 72 pixels apart, from y 205 to 493.
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.15f));
		g.setColor(Color.black);
		g.setFont(new Font("Impact", Font.PLAIN, 36));
		g.drawString("Play as a computer virus who must corrupt and destroy", 70, 205);
		g.drawString("the CPU of a super computer with a malicious operating system.", 70, 277);
		g.drawString("Defeat enemies, jump over obstacles, and collect powerups as you ", 70, 349);
		g.drawString("try to beakthrough the computer's firewall and infect the CPU.", 70, 421);
		g.drawString("*Control your character with the arrow keys and jump with \"X\"", 70, 493);
		
		// The italic foreground lines sit 5 pixels right of and above their shadows, at y 200 to
		// 488.
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1));
		g.setColor(Color.black);
		g.setFont(new Font("Impact", Font.ITALIC, 36));
		g.drawString("Play as a computer virus who must corrupt and destroy", 75, 200);
		g.drawString("the CPU of a super computer with a malicious operating system.", 75, 272);
		g.drawString("Defeat enemies, jump over obstacles, and collect powerups as you ", 75, 344);
		g.drawString("try to beakthrough the computer's firewall and infect the CPU.", 75, 416);
		g.drawString("*Control your character with the arrow keys and jump with [  X  ].", 75, 488);
		
	}
	
}
