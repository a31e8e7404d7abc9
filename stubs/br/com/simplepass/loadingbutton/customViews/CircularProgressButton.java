// Stand-in for br.com.simplepass:loading-button-android's CircularProgressButton, which no registry serves. A plain
// working button: startAnimation() shows it busy (disabled, text hidden) until revertAnimation() or stopAnimation()
// brings its text back. Only the members the app calls are here.
package br.com.simplepass.loadingbutton.customViews;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatButton;

public class CircularProgressButton extends AppCompatButton {
  private CharSequence idleText;

  public CircularProgressButton(Context context) { super(context); }

  public CircularProgressButton(Context context, AttributeSet attrs) { super(context, attrs); }

  public void startAnimation() {
    if (idleText != null) return;
    idleText = getText();
    setText("…");
    setEnabled(false);
  }

  public void revertAnimation() {
    if (idleText == null) return;
    setText(idleText);
    idleText = null;
    setEnabled(true);
  }

  public void stopAnimation() { revertAnimation(); }
}
