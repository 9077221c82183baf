/*
 * Names three text styles: italic, bold and normal.
 */
package net.hi.lit.utils;

public enum TextStyle {
  ITALIC,
  BOLD,
  NORMAL
}
