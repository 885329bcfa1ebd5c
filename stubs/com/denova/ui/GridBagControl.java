// Stand-in for the JExpress installer builder (the host, not served by any registry): lays out a
// panel with GridBagLayout, row by row.
package com.denova.ui;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.Box;
import javax.swing.JPanel;

public class GridBagControl {

   //****************************************************************
   private final JPanel panel;
   private int row;
   private int column;

   //****************************************************************
   public GridBagControl( JPanel panel ) {
      this.panel = panel;
      panel.setLayout( new GridBagLayout() );
   }

   //****************************************************************
   public static GridBagConstraints getDefaultConstraints() {
      return new GridBagConstraints();
   }

   //****************************************************************
   /** Puts the component in the next cell of the current row. */
   public void add( GridBagConstraints constraints, Component component ) {
      GridBagConstraints cell = (GridBagConstraints)constraints.clone();
      cell.gridx = column++;
      cell.gridy = row;
      panel.add( component, cell );
   }

   public void endRow() {
      row++;
      column = 0;
   }

   /** Puts the component in the last cell of the current row, then starts a new row. */
   public void endRow( Component component ) {
      GridBagConstraints cell = getDefaultConstraints();
      cell.gridwidth = GridBagConstraints.REMAINDER;
      add( cell, component );
      endRow();
   }

   public void addCentered( Component component ) {
      addCentered( getDefaultConstraints(), component );
   }

   public void addCentered( GridBagConstraints constraints, Component component ) {
      GridBagConstraints cell = (GridBagConstraints)constraints.clone();
      cell.anchor = GridBagConstraints.CENTER;
      cell.gridwidth = GridBagConstraints.REMAINDER;
      add( cell, component );
   }

   /** Ends the current row, then adds a row of space. */
   public void addVerticalSpace() {
      endRow();
      endRow( Box.createVerticalStrut( 10 ) );
   }

   public void addBlankRow() {
      addVerticalSpace();
   }
}
