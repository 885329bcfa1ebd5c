// Stand-in for the JExpress installer builder (the host, not served by any registry).
package com.denova.ui;

import java.awt.Component;

public class UiLayoutUtilities {

   //****************************************************************
   public static void setFocus( Component component ) {
      component.requestFocusInWindow();
   }
}
