// Stand-in for the JExpress installer builder (the host, not served by any registry): the base of
// every panel. Navigation is handed to the Wizard that shows the panel.
package com.denova.ui;

import com.denova.io.Log;
import com.denova.util.PropertyList;

import javax.swing.JButton;
import javax.swing.JPanel;

public class WizardPanel extends JPanel {

   //****************************************************************
   private final PropertyList properties;
   Wizard wizard;

   //****************************************************************
   public WizardPanel( PropertyList properties, Log log ) {
      this.properties = properties;
   }

   //****************************************************************
   public PropertyList getPropertyList() { return properties; }
   public void setActive( boolean active ) {}
   public boolean isOk() { return true; }
   public boolean isPreviousButtonEnabled() { return true; }
   public boolean isNextButtonEnabled() { return true; }
   public JButton getNextButton() { return wizard.next; }

   //****************************************************************
   public void showPanel( String name ) { wizard.showPanel( name ); }
   public void showNextPanel() { wizard.step( this, 1 ); }
   public void showPreviousPanel() { wizard.step( this, -1 ); }
   public void abort() { wizard.abort(); }

   //****************************************************************
   public boolean isSolaris() { return isOs( "SunOS" ) || isOs( "Solaris" ); }
   public boolean isLinux() { return isOs( "Linux" ); }
   public boolean isWindows() { return isOs( "Windows" ); }
   public boolean isNetware() { return isOs( "NetWare" ); }
   public boolean isMacOsX() { return isOs( "Mac OS X" ); }
   public boolean isWindows95() { return isOs( "Windows 95" ); }
   public boolean isWindows98() { return isOs( "Windows 98" ); }

   private static boolean isOs( String name ) {
      return System.getProperty( "os.name" ).startsWith( name );
   }
}
