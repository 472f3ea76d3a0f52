/*
 * Checks entry into the editor: the start button's intent names MainActivity, which opens on the
 * main panel in the MAIN menu state. The Frame button switches to the minor panel in the FRAME
 * state, and Back returns to MAIN.
 */
package com.branelor.photocollage.babyphotocollage;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
    @Test
    public void startControlOpensEditorWithMainPanel()
    {
        // clickThrough clicks the start button and returns the intent it produced.
        Intent intent = AppRunner.clickThrough(AppRunner.startFirst(), R.id.buttonStartEditor);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // startEditor launches the editor as that button does, for checking its first panel.
        MainActivity main = AppRunner.startEditor(R.id.buttonStartEditor).get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.mainPanel).getVisibility());
        assertEquals(EditorPanelController.MenuState.MAIN, main.panel.getMenuState());
    }

    @Test
    public void mainPanelButtonOpensMenuStateAndBackReturns()
    {
        MainActivity main = AppRunner.editor();
        // The Frame button hides the main panel, shows the minor panel and sets the FRAME state.
        main.findViewById(R.id.buttonFrame).performClick();
        assertEquals(EditorPanelController.MenuState.FRAME, main.panel.getMenuState());
        assertEquals(View.GONE, main.findViewById(R.id.mainPanel).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.minorPanel).getVisibility());
        // Back restores MAIN and shows the main panel again.
        main.findViewById(R.id.buttonBack).performClick();
        assertEquals(EditorPanelController.MenuState.MAIN, main.panel.getMenuState());
        assertEquals(View.VISIBLE, main.findViewById(R.id.mainPanel).getVisibility());
    }
}
