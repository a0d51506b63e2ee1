package responses

/** The body of a call whose answer carries no content. */
class EmptyResponse
