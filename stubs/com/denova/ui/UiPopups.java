// Stand-in for the JExpress installer builder (the host, not served by any registry).
package com.denova.ui;

import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

public class UiPopups {

   //****************************************************************
   /**
    * A modal error dialog with one button. With no display, the title and message go to standard
    * error instead.
    */
   public static void noteError( String title, String message, String buttonLabel ) {
      if ( GraphicsEnvironment.isHeadless() ) {
         System.err.println( title + ": " + message );
      }
      else {
         JOptionPane.showOptionDialog( null, message, title, JOptionPane.DEFAULT_OPTION,
            JOptionPane.ERROR_MESSAGE, null, new Object[] { buttonLabel }, buttonLabel );
      }
   }
}
