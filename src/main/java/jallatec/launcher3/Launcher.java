/*
 * Activity that inherits all behaviour from MainActivity; its onCreate only delegates to the
 * superclass.
 */
package jallatec.launcher3;

import android.os.Bundle;

import com.zallezo.carlauncher.main.MainActivity;

public class Launcher extends MainActivity {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
}
