package app.welrevex

/** The join-or-link flow that WelreVexCallback's kind 0 hands back. */
interface WelreVexFlow
