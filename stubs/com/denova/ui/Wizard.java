// Stand-in for the JExpress installer builder (the host, not served by any registry): the
// installer window. It loads the panels by class name, shows one at a time above Previous, Next
// and Cancel, and prints the property list when the last panel is left.
package com.denova.ui;

import com.denova.io.Log;
import com.denova.util.PropertyList;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class Wizard extends JPanel {

   //****************************************************************
   private final List<WizardPanel> panels = new ArrayList<>();
   private final JPanel panelHolder = new JPanel( new BorderLayout() );
   private final JButton previous = new JButton( "Previous" );
   final JButton next = new JButton( "Next" );
   private final JButton cancel = new JButton( "Cancel" );
   private WizardPanel current;
   private boolean ended;

   //****************************************************************
   /**
    * Each name=value argument is set in the property list; every other argument is a panel class,
    * loaded in order with the property list and a log.
    */
   public Wizard( String[] args ) throws ReflectiveOperationException {
      super( new BorderLayout() );
      PropertyList properties = new PropertyList();
      Log log = new Log();
      List<String> classNames = new ArrayList<>();
      for ( String arg : args ) {
         int equals = arg.indexOf( '=' );
         if ( equals > 0 ) {
            properties.setProperty( arg.substring( 0, equals ), arg.substring( equals + 1 ) );
         }
         else {
            classNames.add( arg );
         }
      }
      for ( String className : classNames ) {
         WizardPanel panel = (WizardPanel)Class.forName( className )
            .getConstructor( PropertyList.class, Log.class ).newInstance( properties, log );
         panel.wizard = this;
         panels.add( panel );
      }

      JPanel buttons = new JPanel();
      buttons.add( previous );
      buttons.add( next );
      buttons.add( cancel );
      previous.addActionListener( e -> step( current, -1 ) );
      next.addActionListener( e -> { if ( current.isOk() ) step( current, 1 ); } );
      cancel.addActionListener( e -> abort() );
      add( panelHolder, BorderLayout.CENTER );
      add( buttons, BorderLayout.SOUTH );
   }

   //****************************************************************
   public void start() { moveTo( panels.get( 0 ) ); }
   public WizardPanel getCurrentPanel() { return current; }

   //****************************************************************
   void showPanel( String name ) {
      for ( WizardPanel panel : panels ) {
         if ( name.equals( panel.getName() ) ) {
            moveTo( panel );
            return;
         }
      }
      System.err.println( "no panel named " + name );
   }

   /** Moves from the given panel by the given count in list order; past the last one finishes. */
   void step( WizardPanel from, int by ) {
      int index = panels.indexOf( from ) + by;
      if ( index >= panels.size() ) {
         finish();
      }
      else if ( index >= 0 ) {
         moveTo( panels.get( index ) );
      }
   }

   void abort() {
      if ( !ended ) {
         System.err.println( "aborted" );
         close();
      }
   }

   //****************************************************************
   private void moveTo( WizardPanel panel ) {
      if ( ended ) return;
      if ( current != null ) current.setActive( false );
      current = panel;
      panelHolder.removeAll();
      panelHolder.add( panel, BorderLayout.CENTER );
      panelHolder.revalidate();
      panelHolder.repaint();
      panel.setActive( true );
      // a panel may have moved on from inside setActive, so the buttons follow the one now shown
      previous.setEnabled( current.isPreviousButtonEnabled() );
      next.setEnabled( current.isNextButtonEnabled() );
   }

   private void finish() {
      if ( ended ) return;
      current.setActive( false );
      new TreeMap<>( current.getPropertyList() ).forEach( ( name, value ) ->
         System.out.println( name + "=" + value ) );
      close();
   }

   private void close() {
      ended = true;
      JFrame frame = (JFrame)SwingUtilities.getWindowAncestor( this );
      if ( frame != null ) frame.dispose();
   }

   //****************************************************************
   public static void main( String[] args ) {
      SwingUtilities.invokeLater( () -> {
         try {
            Wizard wizard = new Wizard( args );
            JFrame frame = new JFrame( "Installer" );
            frame.setDefaultCloseOperation( JFrame.DISPOSE_ON_CLOSE );
            frame.add( wizard );
            frame.setSize( 600, 420 );
            frame.setVisible( true );
            wizard.start();
         }
         catch ( ReflectiveOperationException e ) {
            e.printStackTrace();
         }
      } );
   }
}
