package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import binding.BaseBinding
import com.cynovia.theater.R

/** Binding of layout m_fragment_mine_v2 (the account tab); E1 is its title bar. */
class MineBinding(root: View) : BaseBinding(root) {
    class TitleBar(root: View) {
        val Y: TextView = root.findViewById(R.id.Y)
    }

    @JvmField val H1: View = root.findViewById(R.id.H1)
    @JvmField val E1 = TitleBar(root.findViewById(R.id.E1))
    @JvmField val q1: View = root.findViewById(R.id.q1)
    @JvmField val a2: ImageView = root.findViewById(R.id.a2)
    @JvmField val B1: TextView = root.findViewById(R.id.B1)
    @JvmField val C1: TextView = root.findViewById(R.id.C1)
    @JvmField val F1: View = root.findViewById(R.id.F1)
    @JvmField val c2: ImageView = root.findViewById(R.id.c2)
    @JvmField val d2: TextView = root.findViewById(R.id.d2)
    @JvmField val n1: TextView = root.findViewById(R.id.n1)
    @JvmField val y1: TextView = root.findViewById(R.id.y1)
    @JvmField val D1: ImageView = root.findViewById(R.id.D1)
    @JvmField val A1: View = root.findViewById(R.id.A1)
    @JvmField val b2: View = root.findViewById(R.id.b2)
    @JvmField val I1: View = root.findViewById(R.id.I1)
    @JvmField val S1: View = root.findViewById(R.id.S1)
    @JvmField val L1: View = root.findViewById(R.id.L1)
    @JvmField val O1: View = root.findViewById(R.id.O1)
    @JvmField val J1: View = root.findViewById(R.id.J1)
    @JvmField val K1: View = root.findViewById(R.id.K1)
    @JvmField val M1: View = root.findViewById(R.id.M1)
    @JvmField val R1: View = root.findViewById(R.id.R1)
    @JvmField val N1: View = root.findViewById(R.id.N1)
    @JvmField val r1: View = root.findViewById(R.id.r1)
    @JvmField val P1: View = root.findViewById(R.id.P1)
    @JvmField val T1: View = root.findViewById(R.id.T1)
    @JvmField val z1: View = root.findViewById(R.id.z1)
    @JvmField val G1: View = root.findViewById(R.id.G1)
    @JvmField val Q1: View = root.findViewById(R.id.Q1)
    @JvmField val Y1: TextView = root.findViewById(R.id.Y1)
}
