// Stand-in for the engine embedding's accessibility delegate; a holds the bridge (q_2).
package io.flutter.view;

public class b_2 {
    public Object a;

    public b_2(q_2 bridge) {
        a = bridge;
    }
}
