package app.security
