/*
 * Shows a read-only, justified, wrapped question followed by four lettered answers, and can
 * highlight one answer in green. setQuestion builds the text and records the start offset and
 * length of each answer; highlightAnswer uses those to apply a style range. The font is created
 * per view and must be released through dispose.
 */
package com.bralenix.symulator.gui;

import com.bralenix.symulator.Main;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

 public final class QuestionView
  {
    private static String fontName = "Times New Roman";
    private static int smallFontSize = 12;
    private static int largeFontSize = 16;
    /**
     * The font size is static and shared by all views; a view built while Main.running is true
     * switches it to 16 for every later view.
     */
    private static int fontSize = smallFontSize;
    StyledText styledText; 
    private Font font;
    /**
     * Holds start offset and length in getX and getY order; it stays null until setQuestion runs.
     */
    private Point[] answerRanges;
    
    public QuestionView(Composite parent) {
      if(Main.running)
        fontSize = largeFontSize;
      styledText = new StyledText(parent, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
      styledText.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
      styledText.setJustify(true);
      
      styledText.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_BLUE));
      
      if(this.font != null)
        font.dispose();
      this.font = new Font(Display.getCurrent(), fontName, fontSize, SWT.NORMAL);
      this.styledText.setFont(this.font);
      styledText.setEditable(false);
      styledText.addSelectionListener(new SelectAllListener(this));
    }
    
    public final void dispose() {
    	if(font != null) font.dispose(); 
    }
    
    private static String nullToEmpty(String s) {
      return s == null ? "" : s;
    }
    
    public final void setQuestion(String question, String answerA, String answerB, String answerC, String answerD) {
      question = nullToEmpty(question);
      answerA = nullToEmpty(answerA);
      answerB = nullToEmpty(answerB);
      answerC = nullToEmpty(answerC);
      answerD = nullToEmpty(answerD);
      // With question "Q?" and answer A "yes", range 0 starts at 4 with length 6, covering "A)
      // yes", and range 1 starts at 2+2+3+3+2 = 12, the position of "B".
      String text = question + "\n\n" + "A) " + answerA + "\n\n" + "B) " + answerB + "\n\n" + "C) " + answerC + "\n\n" + "D) " + answerD;
      // each range starts after the preceding "\n\n" and covers the "X) " prefix plus the answer
      this.answerRanges = new Point[4];
      this.answerRanges[0] = new Point(this, question.length() + 2, answerA.length() + 3);
      this.answerRanges[1] = new Point(this, question.length() + 2 + 3 + answerA.length() + 2, answerB.length() + 3);
      this.answerRanges[2] = new Point(this, question.length() + 2 + 3 + answerA.length() + 2 + 3 + answerB.length() + 2, answerC.length() + 3);
      this.answerRanges[3] = new Point(this, question.length() + 2 + 3 + answerA.length() + 2 + 3 + answerB.length() + 2 + 3 + answerC.length() + 2, answerD.length() + 3);
      
      styledText.setText(text);
      styledText.redraw();
    }
    
    /**
     * Requires a prior setQuestion call, because it reads answerRanges.
     */
    public final void highlightAnswer(int answerId) {
      // Ids outside 0 to 3 are ignored without any change.
      if(answerId < 0 || answerId > 3)
        return;
      StyleRange styleRange = new StyleRange();
      styleRange.start = this.answerRanges[answerId].getX();
      styleRange.length = this.answerRanges[answerId].getY();
      styleRange.background = Display.getCurrent().getSystemColor(SWT.COLOR_GREEN);
      styledText.setStyleRange(styleRange);
      styledText.redraw(); 
    }
    
    public final Composite getText() {
      return styledText;
    }
    
    /**
     * Empties the text but leaves answerRanges in place.
     */
    public final void clear() {
      styledText.setText("");
      styledText.redraw();
    }
  }
