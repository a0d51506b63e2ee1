/*
 * Only wrap must be implemented; the four other callbacks default to doing nothing.
 */
package app.media2

interface Interceptor2 {

    fun wrap(wrapper: Wrapper): Wrapper


    fun onAttach() {}


    fun onDetach() {}


    fun onFocus() {}


    fun onBlur() {}

}
