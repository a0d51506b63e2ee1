/*
 * Empty class; ApiServiceProvider takes an instance as a constructor argument.
 */
package app.networking.di

class ServiceModule
