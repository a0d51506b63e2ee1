package registration

/**
 * Where a simplified registration flow was entered from. Screens pass it between them by name
 * (the "origin" argument) and read it back with valueOf.
 */
enum class Origin {
    JoinTriangleProgram,
    LinkRewardsCard,
    CreateOnlineAccount,
    LinkRewardsCardForCreateOnlineAccount,
    CardOption,
    PendingProfile,
    UnverifiedEmail,
    UnverifiedEmailCtr
}
