/*
 * Holds six public, mutable values for one record, filled in by the constructor.
 */
package musique;

public class musique_2 {
    /**
     * Copies each argument unchanged into the field of the same name, with no checks, so null
     * strings are kept as given.
     */
    public musique_2(int id, String nom, String type, int image, String annee, int song_ref) {
        this.id = id;
        this.nom = nom;
        this.type = type;
        this.image = image;
        this.annee = annee;
        this.song_ref = song_ref;
    }
    public int id;
    public String nom;
    public String type;
    public int image;
    public String annee;
    public int song_ref;

}
