/*
 * Empty class with no members that only carries the data-binding build-info annotation.
 */
package com.syritec;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingMarker {
}
