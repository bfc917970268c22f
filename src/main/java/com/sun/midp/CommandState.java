package com.sun.midp;

/**
 * Structure class for storing commands, thier CommandListeners and
 * their original MIDlet group.
 */
class CommandState {}
