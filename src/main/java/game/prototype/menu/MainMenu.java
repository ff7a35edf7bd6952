/*
 * Runs the title screen: a vertical list of four choices, plus a confirmation box that opens when
 * New Game is chosen. The box has two side-by-side choices and reuses currentButton. Arrow flags
 * are read only once per six ticks through the tickCount gate, while space or enter is handled on
 * every tick. Confirm relocks every level after the first, saves through game.handler and opens
 * level selection. Cancel swaps in a fresh MainMenu.
 */
package game.prototype.menu;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.io.IOException;

public class MainMenu extends Menu {

	private final String[] buttons = {"Continue Game", "New Game", "Instructions", "Exit"};
	private final String[] messageButtons = {"Confirm", "Cancel"};
	
	
	private boolean onMessageBox = false;
	
	@Override
	public void tick() {
		tickCount++;
		// tickCount starts at 0 and is reset after each pass, so navigation runs on every sixth
		// tick.
		if(tickCount > 5){
			
			if(onMessageBox == false){
				if(input.up){
					currentButton--;
					input.up = false;
				}
				if(input.down){
					currentButton++;
					input.down = false;
				}
			} else {
				if(input.left){
					currentButton--;
					input.left = false;
				}
				if(input.right){
					currentButton++;
					input.right = false;
				}
			}
			
			// Selection wraps both ways. In the main list -1 becomes 3 and 4 becomes 0, and in the
			// box -1 becomes 1 and 2 becomes 0.
			if(currentButton < 0){
				if(onMessageBox){
					currentButton = messageButtons.length - 1;
				} else {
					currentButton = buttons.length - 1;
				}
			}
			if(onMessageBox == false){
				if(currentButton >= buttons.length){
					currentButton = 0;
				}
			} else if (currentButton >= messageButtons.length){
				currentButton = 0;
			}
			tickCount = 0;
		}
		
		if(input.space || input.enter){
			if(onMessageBox == false){
				if(currentButton == 1){
					// currentButton stays 1 as the box opens, so Cancel starts highlighted. The
					// checks for 0, 2 and 3 below then do not fire.
					onMessageBox = true;
					input.enter = input.space = false;
				}
				if(currentButton == 0){
				
					game.setMenu(new LevelSelectMenu());
					input.enter = input.space = false;
					
				}
				if(currentButton == 2){
					game.setMenu(new InstructionsMenu());
					input.enter = input.space = false;
				}
				if(currentButton == 3){
					// System.exit ends the whole process from inside this tick.
					System.exit(0);
				}
			} else {
				if(currentButton == 0){
					// CLEAR ALL DATA AND START NEW GAME, SET ALL LEVELS EXCEPT FIRST TO LOCKED
					for(int i = 1; i < game.levels.length; i++){
						game.levels[i].setUnlocked(false);
					}
					
					// If saving throws, the trace is printed and ignored; the relocked levels stay
					// in memory and level selection still opens.
					try{
						game.handler.saveGameState();
					} catch(IOException e){
						e.printStackTrace();
					}
					game.setMenu(new LevelSelectMenu());
					input.enter = input.space = false;
				}
				if(currentButton == 1){
					// A new instance resets onMessageBox and currentButton to their defaults,
					// which returns to the main list.
					game.setMenu(new MainMenu());
					input.enter = input.space = false;
				}
			}
		}
		
	}
	
	@Override
	public void render(Graphics g) {
		Graphics2D g2 = (Graphics2D)g;
		
		g.setFont(new Font("Impact", Font.PLAIN, 54));
		for(int i = 0; i < buttons.length; i++){
			String name = buttons[i];
			Color color = Color.black;
			
			// While the box is open, no main-list entry is highlighted.
			if(currentButton == i && onMessageBox == false){
				color = Color.green;
				name = "[ " + name + " ]";
			}
			
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.25f));
			g.setColor(Color.black);
			g.drawString(name, 345, 280 + (i * 100));
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1));
			g.setColor(color);
			g.drawString(name, 350, 275 + (i * 100));
			
		}
		
		if(onMessageBox){
			g.setColor(Color.black);
			// A black rectangle 5 pixels larger on each side frames the dark grey panel.
			g.fillRect(270, 200, 450, 210);
			g.setColor(Color.darkGray);
			g.fillRect(275, 205, 440, 200);
			
			for(int i = 0; i < messageButtons.length; i++){
				String name = messageButtons[i];
				Color color = Color.white;
				
				if(currentButton == i){
					color = Color.green;
					name = "[ " + name + " ]";
				}
				
				g.setColor(color);
				g.setFont(new Font("Impact", Font.PLAIN, 36));
				// Confirm is drawn at x 310 and Cancel at x 560 on the same line. The warning text
				// and heading are redrawn on each pass of this loop.
				g.drawString(name, 310 + (i * 250), 390);
				g.setColor(Color.white);
				g.setFont(new Font("SansSerif", Font.BOLD, 18));
				g.drawString("STOP!!! If you start a new game your current", 300, 278);
				g.drawString("progress will be erased. Be sure that this is", 300, 302);
				g.drawString("what you want to do before you press confirm.", 300, 326);
				g.setColor(Color.green);
				g.setFont(new Font("Impact", Font.PLAIN, 36));
				g.drawString("Are You Sure?", 400, 245);
				
			}
		}
		
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.35f));
		g.setColor(Color.black);
		g.setFont(new Font("Impact", Font.PLAIN, 116));
		g.drawString("-MALICIOUS-", 255, 180);
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1));
		g.setColor(Color.green);
		g.setFont(new Font("Impact", Font.PLAIN, 116));
		g.drawString("-MALICIOUS-", 260, 175);
		
	}
	
}
