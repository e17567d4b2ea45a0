/*
 * Makes a new Widget on each get() call with no inputs.
 */
package app.factory3;

import dagger.internal.Factory;

public final class WidgetFactory implements Factory<Widget> {
  @Override
  public Widget get() {
    return newInstance();
  }

  public static WidgetFactory create() {
    return SingletonHolder.getInstance();
  }

  public static Widget newInstance() {
    return new Widget();
  }

  public static final class SingletonHolder {
    /**
     * Created once, when the holder class is first used; create() returns this same factory each
     * time.
     */
    public static final WidgetFactory INSTANCE = new WidgetFactory();

    private SingletonHolder() {}

    public static WidgetFactory getInstance() {
      return INSTANCE;
    }
  }
}
