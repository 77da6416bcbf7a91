package android.support.v7;

import android.view.ViewGroup;

public class r {

  void setup(ViewGroup root) {
  }
}
