/*
 * Pause screen with a wrapping list of four choices; both movement and confirmation are read only
 * once per six ticks. Continue, pause or escape closes the menu. Restart reloads game.currentLevel
 * and stops then plays the game music. Level Select and Main Menu stop the game music and play the
 * menu music before switching screens. render draws no backdrop, only the list and the title.
 */
package game.prototype.menu;

import game.prototype.audio.Audio;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class PauseMenu extends Menu {

	private final String[] buttons = {"Continue", "Restart", "Level Select", "Main Menu"};
	
	@Override
	public void tick() {
		tickCount++;
		// Unlike MainMenu, the confirm check is also inside this gate, so a press is acted on at
		// most once per six ticks.
		if(tickCount > 5){
			if(input.up){
				currentButton--;
				input.up = false;
			}
			if(input.down){
				currentButton++;
				input.down = false;
			}
			
			// With four buttons, -1 wraps to 3 and 4 wraps to 0.
			if(currentButton < 0){
				currentButton = buttons.length - 1;
			}
			if(currentButton >= buttons.length){
				currentButton = 0;
			}
			
			if(input.space || input.enter){
				
				if(currentButton == 0){
					game.setMenu(null);
					input.enter = input.space = false;
				}
				if(currentButton == 1){
					game.changeLevel(game.currentLevel);
					game.setMenu(null);
					Audio.gameMusic.stop();
					Audio.gameMusic.play();
					input.enter = input.space = false;
				}
				if(currentButton == 2){
					game.setMenu(new LevelSelectMenu());
					input.enter = input.space = false;
					Audio.gameMusic.stop();
					Audio.menuMusic.play();
				}
				if(currentButton == 3){
					game.setMenu(new MainMenu());
					Audio.gameMusic.stop();
					Audio.menuMusic.play();
					input.enter = input.space = false;
				}
			}
			
			if(input.pause || input.escape){
				game.setMenu(null);
				input.escape = false;
				input.pause = false;
			}
			tickCount = 0;
		}
	}
	
	@Override
	public void render(Graphics g) {
		Graphics2D g2 = (Graphics2D)g;
		
		for(int i = 0; i < buttons.length; i++){
			Color color = Color.black;
			String name = buttons[i];
			
			if(currentButton == i){
				color = Color.green;
				name = "[ " + name + " ]";
			}
			g.setFont(new Font("Impact", Font.PLAIN, 48));
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.25f));
			g.setColor(Color.black);
			// Each shadow sits 5 pixels left of and below its entry at 25% alpha. Entries are 75
			// pixels apart, starting at y 325.
			g.drawString(name, 445, 330 + (i * 75));
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1));
			g.setColor(color);
			g.drawString(name, 450, 325 + (i * 75));
			
		}
		
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.25f));
		g.setColor(Color.black);
		g.setFont(new Font("Impact", Font.PLAIN, 84));
		g.drawString("Game Paused", 295, 205);
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1));
		// Both title copies are black and differ only in alpha and in the 5-pixel offset.
		g.setColor(Color.black);
		g.setFont(new Font("Impact", Font.PLAIN, 84));
		g.drawString("Game Paused", 300, 200);
		
	}
	
}
