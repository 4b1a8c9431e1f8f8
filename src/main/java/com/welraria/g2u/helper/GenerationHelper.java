/*
 * Produces integer ids: a per-instance counter starting at 0, and a global view id generator.
 */
package com.welraria.g2u.helper;

import java.util.concurrent.atomic.AtomicInteger;

public class GenerationHelper {

    private int id;

    public int increasedId() {
        return id++;
    }

    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    public static int generateViewId() {
        for (; ; ) {
            final int result = sNextGeneratedId.get();
            int newValue = result + 1;
            // Wraps past 0x00FFFFFF back to 1, keeping ids within 1 to 16777215; the
            // compare-and-set loop retries if another thread moved the counter first.
            if (newValue > 16777215) newValue = 1;
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    private static boolean isViewIdGenerated(int id) {
        return (0xFF000000 & id) == 0x00000000 && (id & 0x00FFFFFF) != 0x00000000;
    }
}
