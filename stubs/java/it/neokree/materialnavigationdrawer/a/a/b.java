// Stand-in for the navigation drawer's entry listener, under its shortened name.
package it.neokree.materialnavigationdrawer.a.a;

import it.neokree.materialnavigationdrawer.a.c;

public interface b {
    void onClick(c section);
}
