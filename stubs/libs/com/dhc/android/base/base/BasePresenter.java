// Stand-in for the unpublished com.dhc.android.base library: presenter type returned by initPresenter().
package com.dhc.android.base.base;

public class BasePresenter {
}
