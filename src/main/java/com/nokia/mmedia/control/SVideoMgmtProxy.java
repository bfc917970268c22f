/*
 * Holds nothing, and only this package can create one, as SVideoControl does.
 */
package com.nokia.mmedia.control;

final public class SVideoMgmtProxy {

SVideoMgmtProxy()
{
}

}
