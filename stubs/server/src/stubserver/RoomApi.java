// Part of the backend stand-in: rooms.
package stubserver;

/** Rooms: create, enter, seats, users, leave, close. */
final class RoomApi {

    static void register(StubServer s) {
    }

    private RoomApi() {
    }
}
