// Stand-in for the MPAndroidChart library: keeps what it is given and draws it plainly.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
