/*
 * Pairs a z_2 with a Response in two final fields set once by the constructor, with no null
 * checks.
 */
package app.pair;

import androidx.appcompat.widget.z_2;

import model.Response;

public final class ComponentPair {
    public final z_2 first;
    public final Response second;

    public ComponentPair(z_2 first, Response second){
        this.first = first;
        this.second = second;
    }
}
