package android.support.v4.app;

/**
 * Stand-in for the pre-AndroidX support Fragment: ARouter's annotation processor (arouter-compiler)
 * looks this type up while it writes the route tables. It is never used at run time.
 */
public class Fragment {
}
