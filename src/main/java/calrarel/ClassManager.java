package calrarel;

import com.dream.buzzme2.Buzzme;

import unnamed.a;
import unnamed.aa;
import unnamed.ab;
import unnamed.ac;
import unnamed.ad;
import unnamed.ae;
import unnamed.af;
import unnamed.ag;
import unnamed.ah;
import unnamed.ai;
import unnamed.aj;
import unnamed.ak;
import unnamed.al;
import unnamed.an;
import unnamed.ao;
import unnamed.ap;
import unnamed.aq;
import unnamed.ar;
import unnamed.as;
import unnamed.at;
import unnamed.au;
import unnamed.av;
import unnamed.aw;
import unnamed.ax;
import unnamed.ay;
import unnamed.b;
import unnamed.ba;
import unnamed.bb;
import unnamed.bc;
import unnamed.bd;
import unnamed.be;
import unnamed.bf;
import unnamed.bg;
import unnamed.bh;
import unnamed.bj;
import unnamed.bl;
import unnamed.bm;
import unnamed.bn;
import unnamed.bo;
import unnamed.bp;
import unnamed.br;
import unnamed.bs;
import unnamed.bt;
import unnamed.bu;
import unnamed.bw;
import unnamed.bx;
import unnamed.by;
import unnamed.bz;
import unnamed.c;
import unnamed.cb;
import unnamed.cc;
import unnamed.cd;
import unnamed.ce;
import unnamed.cf;
import unnamed.cg;
import unnamed.ch;
import unnamed.ci;
import unnamed.cj;
import unnamed.ck;
import unnamed.cl;
import unnamed.cm;
import unnamed.cn;
import unnamed.co;
import unnamed.cp;
import unnamed.cs;
import unnamed.ct;
import unnamed.cu;
import unnamed.cv;
import unnamed.cw;
import unnamed.cy;
import unnamed.cz;
import unnamed.d;
import unnamed.da;
import unnamed.db;
import unnamed.dc;
import unnamed.de;
import unnamed.df;
import unnamed.dg;
import unnamed.dh;
import unnamed.di;
import unnamed.dl;
import unnamed.dm;
import unnamed.dn;
import unnamed.do_;
import unnamed.dp;
import unnamed.ds;
import unnamed.dt;
import unnamed.du;
import unnamed.dv;
import unnamed.dw;
import unnamed.dx;
import unnamed.dz;
import unnamed.e;
import unnamed.ea;
import unnamed.eb;
import unnamed.ec;
import unnamed.ed;
import unnamed.ee;
import unnamed.ef;
import unnamed.eg;
import unnamed.eh;
import unnamed.ei;
import unnamed.ej;
import unnamed.ek;
import unnamed.el;
import unnamed.en;
import unnamed.eo;
import unnamed.ep;
import unnamed.eq;
import unnamed.er;
import unnamed.es;
import unnamed.et;
import unnamed.eu;
import unnamed.ev;
import unnamed.ew;
import unnamed.ex;
import unnamed.ey;
import unnamed.f;
import unnamed.fa;
import unnamed.fb;
import unnamed.fc;
import unnamed.fd;
import unnamed.fe;
import unnamed.ff;
import unnamed.fg;
import unnamed.fh;
import unnamed.fi;
import unnamed.fk;
import unnamed.fm;
import unnamed.fn;
import unnamed.fo;
import unnamed.fp;
import unnamed.fq;
import unnamed.fs;
import unnamed.ft;
import unnamed.fu;
import unnamed.fv;
import unnamed.fx;
import unnamed.fy;
import unnamed.fz;
import unnamed.g;
import unnamed.ga;
import unnamed.gb;
import unnamed.gd;
import unnamed.ge;
import unnamed.gf;
import unnamed.gg;
import unnamed.gh;
import unnamed.gi;
import unnamed.gj;
import unnamed.gk;
import unnamed.gl;
import unnamed.gm;
import unnamed.gn;
import unnamed.go;
import unnamed.gp;
import unnamed.gq;
import unnamed.gr;
import unnamed.gu;
import unnamed.gv;
import unnamed.gw;
import unnamed.gx;
import unnamed.gy;
import unnamed.h;
import unnamed.ha;
import unnamed.hb;
import unnamed.hc;
import unnamed.hd;
import unnamed.he;
import unnamed.hf;
import unnamed.hh;
import unnamed.hi;
import unnamed.hj;
import unnamed.hk;
import unnamed.hl;
import unnamed.hm;
import unnamed.hn;
import unnamed.hp;
import unnamed.hq;
import unnamed.hr;
import unnamed.hs;
import unnamed.ht;
import unnamed.hv;
import unnamed.hw;
import unnamed.hx;
import unnamed.hy;
import unnamed.hz;
import unnamed.i;
import unnamed.ia;
import unnamed.ib;
import unnamed.ic;
import unnamed.id;
import unnamed.ie;
import unnamed.if_;
import unnamed.ig;
import unnamed.ih;
import unnamed.ii;
import unnamed.ij;
import unnamed.ik;
import unnamed.il;
import unnamed.im;
import unnamed.in;
import unnamed.io;
import unnamed.ip;
import unnamed.iq;
import unnamed.ir;
import unnamed.is;
import unnamed.it;
import unnamed.iu;
import unnamed.iv;
import unnamed.iw;
import unnamed.ix;
import unnamed.iy;
import unnamed.iz;
import unnamed.j;
import unnamed.ja;
import unnamed.jc;
import unnamed.jd;
import unnamed.je;
import unnamed.jf;
import unnamed.jg;
import unnamed.jh;
import unnamed.ji;
import unnamed.jj;
import unnamed.jk;
import unnamed.jl;
import unnamed.jm;
import unnamed.jn;
import unnamed.jo;
import unnamed.jp;
import unnamed.jq;
import unnamed.jr;
import unnamed.js;
import unnamed.ju;
import unnamed.jv;
import unnamed.jw;
import unnamed.jx;
import unnamed.jy;
import unnamed.jz;
import unnamed.k;
import unnamed.ka;
import unnamed.kb;
import unnamed.kc;
import unnamed.ke;
import unnamed.kf;
import unnamed.kh;
import unnamed.ki;
import unnamed.kj;
import unnamed.kk;
import unnamed.kl;
import unnamed.kn;
import unnamed.ko;
import unnamed.kp;
import unnamed.kq;
import unnamed.ks;
import unnamed.kt;
import unnamed.ku;
import unnamed.kv;
import unnamed.kx;
import unnamed.ky;
import unnamed.kz;
import unnamed.la;
import unnamed.lb;
import unnamed.lc;
import unnamed.ld;
import unnamed.le;
import unnamed.lf;
import unnamed.lg;
import unnamed.lh;
import unnamed.li;
import unnamed.lj;
import unnamed.lk;
import unnamed.ll;
import unnamed.lm;
import unnamed.ln;
import unnamed.lo;
import unnamed.lp;
import unnamed.lq;
import unnamed.lr;
import unnamed.ls;
import unnamed.lt;
import unnamed.lv;
import unnamed.lw;
import unnamed.lx;
import unnamed.ly;
import unnamed.lz;
import unnamed.m;
import unnamed.mc;
import unnamed.md;
import unnamed.me;
import unnamed.mf;
import unnamed.mg;
import unnamed.mh;
import unnamed.mi;
import unnamed.mj;
import unnamed.mk;
import unnamed.ml;
import unnamed.mm;
import unnamed.mn;
import unnamed.mo;
import unnamed.mp;
import unnamed.mq;
import unnamed.mr;
import unnamed.ms;
import unnamed.mt;
import unnamed.mv;
import unnamed.mw;
import unnamed.mx;
import unnamed.my;
import unnamed.mz;
import unnamed.n;
import unnamed.na;
import unnamed.nb;
import unnamed.nc;
import unnamed.nd;
import unnamed.ne;
import unnamed.nf;
import unnamed.ng;
import unnamed.ni;
import unnamed.nj;
import unnamed.nk;
import unnamed.nl;
import unnamed.nm;
import unnamed.nn;
import unnamed.no;
import unnamed.np;
import unnamed.nq;
import unnamed.ns;
import unnamed.nv;
import unnamed.nw;
import unnamed.nx;
import unnamed.ny;
import unnamed.nz;
import unnamed.o;
import unnamed.oa;
import unnamed.oc;
import unnamed.od;
import unnamed.oe;
import unnamed.of;
import unnamed.oh;
import unnamed.oi;
import unnamed.oj;
import unnamed.ok;
import unnamed.ol;
import unnamed.on;
import unnamed.oo;
import unnamed.op;
import unnamed.oq;
import unnamed.or;
import unnamed.os;
import unnamed.ot;
import unnamed.ou;
import unnamed.ov;
import unnamed.ow;
import unnamed.ox;
import unnamed.oy;
import unnamed.oz;
import unnamed.p;
import unnamed.pa;
import unnamed.pb;
import unnamed.pf;
import unnamed.pg;
import unnamed.ph;
import unnamed.pi;
import unnamed.pj;
import unnamed.pk;
import unnamed.pm;
import unnamed.pn;
import unnamed.po;
import unnamed.pp;
import unnamed.pq;
import unnamed.ps;
import unnamed.pt;
import unnamed.pu;
import unnamed.pv;
import unnamed.pw;
import unnamed.px;
import unnamed.py;
import unnamed.q;
import unnamed.qa;
import unnamed.qb;
import unnamed.qc;
import unnamed.qd;
import unnamed.qe;
import unnamed.qg;
import unnamed.qh;
import unnamed.qi;
import unnamed.qj;
import unnamed.qk;
import unnamed.ql;
import unnamed.qm;
import unnamed.qn;

/**
 * Dispatches static reinitialization and static cleanup to the application's
 * classes, selected by their class name.
 */
public abstract class ClassManager {

    /**
     * Calls staticClinitSuperClone() on the class with the given name.
     * Names that match no class are ignored.
     */
    public static void reinitClass(String className) {
        if (className.equals("a")) {
            a.staticClinitSuperClone();
        } else if (className.equals("aa")) {
            aa.staticClinitSuperClone();
        } else if (className.equals("ab")) {
            ab.staticClinitSuperClone();
        } else if (className.equals("ac")) {
            ac.staticClinitSuperClone();
        } else if (className.equals("ad")) {
            ad.staticClinitSuperClone();
        } else if (className.equals("ae")) {
            ae.staticClinitSuperClone();
        } else if (className.equals("af")) {
            af.staticClinitSuperClone();
        } else if (className.equals("ag")) {
            ag.staticClinitSuperClone();
        } else if (className.equals("ah")) {
            ah.staticClinitSuperClone();
        } else if (className.equals("ai")) {
            ai.staticClinitSuperClone();
        } else if (className.equals("aj")) {
            aj.staticClinitSuperClone();
        } else if (className.equals("ak")) {
            ak.staticClinitSuperClone();
        } else if (className.equals("al")) {
            al.staticClinitSuperClone();
        } else if (className.equals("an")) {
            an.staticClinitSuperClone();
        } else if (className.equals("ao")) {
            ao.staticClinitSuperClone();
        } else if (className.equals("ap")) {
            ap.staticClinitSuperClone();
        } else if (className.equals("aq")) {
            aq.staticClinitSuperClone();
        } else if (className.equals("ar")) {
            ar.staticClinitSuperClone();
        } else if (className.equals("as")) {
            as.staticClinitSuperClone();
        } else if (className.equals("at")) {
            at.staticClinitSuperClone();
        } else if (className.equals("au")) {
            au.staticClinitSuperClone();
        } else if (className.equals("av")) {
            av.staticClinitSuperClone();
        } else if (className.equals("aw")) {
            aw.staticClinitSuperClone();
        } else if (className.equals("ax")) {
            ax.staticClinitSuperClone();
        } else if (className.equals("ay")) {
            ay.staticClinitSuperClone();
        } else if (className.equals("b")) {
            b.staticClinitSuperClone();
        } else if (className.equals("ba")) {
            ba.staticClinitSuperClone();
        } else if (className.equals("bb")) {
            bb.staticClinitSuperClone();
        } else if (className.equals("bc")) {
            bc.staticClinitSuperClone();
        } else if (className.equals("bd")) {
            bd.staticClinitSuperClone();
        } else if (className.equals("be")) {
            be.staticClinitSuperClone();
        } else if (className.equals("bf")) {
            bf.staticClinitSuperClone();
        } else if (className.equals("bg")) {
            bg.staticClinitSuperClone();
        } else if (className.equals("bh")) {
            bh.staticClinitSuperClone();
        } else if (className.equals("bj")) {
            bj.staticClinitSuperClone();
        } else if (className.equals("bl")) {
            bl.staticClinitSuperClone();
        } else if (className.equals("bm")) {
            bm.staticClinitSuperClone();
        } else if (className.equals("bn")) {
            bn.staticClinitSuperClone();
        } else if (className.equals("bo")) {
            bo.staticClinitSuperClone();
        } else if (className.equals("bp")) {
            bp.staticClinitSuperClone();
        } else if (className.equals("br")) {
            br.staticClinitSuperClone();
        } else if (className.equals("bs")) {
            bs.staticClinitSuperClone();
        } else if (className.equals("bt")) {
            bt.staticClinitSuperClone();
        } else if (className.equals("bu")) {
            bu.staticClinitSuperClone();
        } else if (className.equals("bw")) {
            bw.staticClinitSuperClone();
        } else if (className.equals("bx")) {
            bx.staticClinitSuperClone();
        } else if (className.equals("by")) {
            by.staticClinitSuperClone();
        } else if (className.equals("bz")) {
            bz.staticClinitSuperClone();
        } else if (className.equals("c")) {
            c.staticClinitSuperClone();
        } else if (className.equals("cb")) {
            cb.staticClinitSuperClone();
        } else if (className.equals("cc")) {
            cc.staticClinitSuperClone();
        } else if (className.equals("cd")) {
            cd.staticClinitSuperClone();
        } else if (className.equals("ce")) {
            ce.staticClinitSuperClone();
        } else if (className.equals("cf")) {
            cf.staticClinitSuperClone();
        } else if (className.equals("cg")) {
            cg.staticClinitSuperClone();
        } else if (className.equals("ch")) {
            ch.staticClinitSuperClone();
        } else if (className.equals("ci")) {
            ci.staticClinitSuperClone();
        } else if (className.equals("cj")) {
            cj.staticClinitSuperClone();
        } else if (className.equals("ck")) {
            ck.staticClinitSuperClone();
        } else if (className.equals("cl")) {
            cl.staticClinitSuperClone();
        } else if (className.equals("cm")) {
            cm.staticClinitSuperClone();
        } else if (className.equals("cn")) {
            cn.staticClinitSuperClone();
        } else if (className.equals("co")) {
            co.staticClinitSuperClone();
        } else if (className.equals("com.dream.buzzme2.Buzzme")) {
            Buzzme.staticClinitSuperClone();
        } else if (className.equals("cp")) {
            cp.staticClinitSuperClone();
        } else if (className.equals("cs")) {
            cs.staticClinitSuperClone();
        } else if (className.equals("ct")) {
            ct.staticClinitSuperClone();
        } else if (className.equals("cu")) {
            cu.staticClinitSuperClone();
        } else if (className.equals("cv")) {
            cv.staticClinitSuperClone();
        } else if (className.equals("cw")) {
            cw.staticClinitSuperClone();
        } else if (className.equals("cy")) {
            cy.staticClinitSuperClone();
        } else if (className.equals("cz")) {
            cz.staticClinitSuperClone();
        } else if (className.equals("d")) {
            d.staticClinitSuperClone();
        } else if (className.equals("da")) {
            da.staticClinitSuperClone();
        } else if (className.equals("db")) {
            db.staticClinitSuperClone();
        } else if (className.equals("dc")) {
            dc.staticClinitSuperClone();
        } else if (className.equals("e")) {
            e.staticClinitSuperClone();
        } else if (className.equals("f")) {
            f.staticClinitSuperClone();
        } else if (className.equals("g")) {
            g.staticClinitSuperClone();
        } else if (className.equals("h")) {
            h.staticClinitSuperClone();
        } else if (className.equals("i")) {
            i.staticClinitSuperClone();
        } else if (className.equals("j")) {
            j.staticClinitSuperClone();
        } else if (className.equals("k")) {
            k.staticClinitSuperClone();
        } else if (className.equals("m")) {
            m.staticClinitSuperClone();
        } else if (className.equals("n")) {
            n.staticClinitSuperClone();
        } else if (className.equals("o")) {
            o.staticClinitSuperClone();
        } else if (className.equals("p")) {
            p.staticClinitSuperClone();
        } else if (className.equals("q")) {
            q.staticClinitSuperClone();
        } else if (className.equals("s")) {
            s.staticClinitSuperClone();
        } else if (className.equals("t")) {
            t.staticClinitSuperClone();
        } else if (className.equals("u")) {
            u.staticClinitSuperClone();
        } else if (className.equals("v")) {
            v.staticClinitSuperClone();
        } else if (className.equals("w")) {
            w.staticClinitSuperClone();
        } else if (className.equals("x")) {
            x.staticClinitSuperClone();
        } else if (className.equals("y")) {
            y.staticClinitSuperClone();
        } else if (className.equals("z")) {
            z.staticClinitSuperClone();
        } else if (className.equals("com.dream.buzzme2.b")) {
            com.dream.buzzme2.b.staticClinitSuperClone();
        } else if (className.equals("dz")) {
            dz.staticClinitSuperClone();
        } else if (className.equals("ea")) {
            ea.staticClinitSuperClone();
        } else if (className.equals("eb")) {
            eb.staticClinitSuperClone();
        } else if (className.equals("ec")) {
            ec.staticClinitSuperClone();
        } else if (className.equals("ed")) {
            ed.staticClinitSuperClone();
        } else if (className.equals("ee")) {
            ee.staticClinitSuperClone();
        } else if (className.equals("ef")) {
            ef.staticClinitSuperClone();
        } else if (className.equals("eg")) {
            eg.staticClinitSuperClone();
        } else if (className.equals("eh")) {
            eh.staticClinitSuperClone();
        } else if (className.equals("ei")) {
            ei.staticClinitSuperClone();
        } else if (className.equals("ej")) {
            ej.staticClinitSuperClone();
        } else if (className.equals("ek")) {
            ek.staticClinitSuperClone();
        } else if (className.equals("el")) {
            el.staticClinitSuperClone();
        } else if (className.equals("en")) {
            en.staticClinitSuperClone();
        } else if (className.equals("eo")) {
            eo.staticClinitSuperClone();
        } else if (className.equals("ep")) {
            ep.staticClinitSuperClone();
        } else if (className.equals("eq")) {
            eq.staticClinitSuperClone();
        } else if (className.equals("er")) {
            er.staticClinitSuperClone();
        } else if (className.equals("es")) {
            es.staticClinitSuperClone();
        } else if (className.equals("et")) {
            et.staticClinitSuperClone();
        } else if (className.equals("eu")) {
            eu.staticClinitSuperClone();
        } else if (className.equals("ev")) {
            ev.staticClinitSuperClone();
        } else if (className.equals("ew")) {
            ew.staticClinitSuperClone();
        } else if (className.equals("ex")) {
            ex.staticClinitSuperClone();
        } else if (className.equals("ey")) {
            ey.staticClinitSuperClone();
        } else if (className.equals("fa")) {
            fa.staticClinitSuperClone();
        } else if (className.equals("fb")) {
            fb.staticClinitSuperClone();
        } else if (className.equals("fc")) {
            fc.staticClinitSuperClone();
        } else if (className.equals("fd")) {
            fd.staticClinitSuperClone();
        } else if (className.equals("fe")) {
            fe.staticClinitSuperClone();
        } else if (className.equals("ff")) {
            ff.staticClinitSuperClone();
        } else if (className.equals("fg")) {
            fg.staticClinitSuperClone();
        } else if (className.equals("fh")) {
            fh.staticClinitSuperClone();
        } else if (className.equals("fi")) {
            fi.staticClinitSuperClone();
        } else if (className.equals("fk")) {
            fk.staticClinitSuperClone();
        } else if (className.equals("fm")) {
            fm.staticClinitSuperClone();
        } else if (className.equals("fn")) {
            fn.staticClinitSuperClone();
        } else if (className.equals("fo")) {
            fo.staticClinitSuperClone();
        } else if (className.equals("fp")) {
            fp.staticClinitSuperClone();
        } else if (className.equals("fq")) {
            fq.staticClinitSuperClone();
        } else if (className.equals("fs")) {
            fs.staticClinitSuperClone();
        } else if (className.equals("ft")) {
            ft.staticClinitSuperClone();
        } else if (className.equals("fu")) {
            fu.staticClinitSuperClone();
        } else if (className.equals("fv")) {
            fv.staticClinitSuperClone();
        } else if (className.equals("fx")) {
            fx.staticClinitSuperClone();
        } else if (className.equals("fy")) {
            fy.staticClinitSuperClone();
        } else if (className.equals("fz")) {
            fz.staticClinitSuperClone();
        } else if (className.equals("ga")) {
            ga.staticClinitSuperClone();
        } else if (className.equals("gb")) {
            gb.staticClinitSuperClone();
        } else if (className.equals("gd")) {
            gd.staticClinitSuperClone();
        } else if (className.equals("ge")) {
            ge.staticClinitSuperClone();
        } else if (className.equals("gf")) {
            gf.staticClinitSuperClone();
        } else if (className.equals("gg")) {
            gg.staticClinitSuperClone();
        } else if (className.equals("gh")) {
            gh.staticClinitSuperClone();
        } else if (className.equals("gi")) {
            gi.staticClinitSuperClone();
        } else if (className.equals("gj")) {
            gj.staticClinitSuperClone();
        } else if (className.equals("gk")) {
            gk.staticClinitSuperClone();
        } else if (className.equals("gl")) {
            gl.staticClinitSuperClone();
        } else if (className.equals("gm")) {
            gm.staticClinitSuperClone();
        } else if (className.equals("gn")) {
            gn.staticClinitSuperClone();
        } else if (className.equals("go")) {
            go.staticClinitSuperClone();
        } else if (className.equals("gp")) {
            gp.staticClinitSuperClone();
        } else if (className.equals("gq")) {
            gq.staticClinitSuperClone();
        } else if (className.equals("gr")) {
            gr.staticClinitSuperClone();
        } else if (className.equals("gu")) {
            gu.staticClinitSuperClone();
        } else if (className.equals("gv")) {
            gv.staticClinitSuperClone();
        } else if (className.equals("gw")) {
            gw.staticClinitSuperClone();
        } else if (className.equals("gx")) {
            gx.staticClinitSuperClone();
        } else if (className.equals("gy")) {
            gy.staticClinitSuperClone();
        } else if (className.equals("ha")) {
            ha.staticClinitSuperClone();
        } else if (className.equals("hb")) {
            hb.staticClinitSuperClone();
        } else if (className.equals("hc")) {
            hc.staticClinitSuperClone();
        } else if (className.equals("hd")) {
            hd.staticClinitSuperClone();
        } else if (className.equals("he")) {
            he.staticClinitSuperClone();
        } else if (className.equals("hf")) {
            hf.staticClinitSuperClone();
        } else if (className.equals("hh")) {
            hh.staticClinitSuperClone();
        } else if (className.equals("hi")) {
            hi.staticClinitSuperClone();
        } else if (className.equals("hj")) {
            hj.staticClinitSuperClone();
        } else if (className.equals("hk")) {
            hk.staticClinitSuperClone();
        } else if (className.equals("hl")) {
            hl.staticClinitSuperClone();
        } else if (className.equals("hm")) {
            hm.staticClinitSuperClone();
        } else if (className.equals("hn")) {
            hn.staticClinitSuperClone();
        } else if (className.equals("hp")) {
            hp.staticClinitSuperClone();
        } else if (className.equals("hq")) {
            hq.staticClinitSuperClone();
        } else if (className.equals("hr")) {
            hr.staticClinitSuperClone();
        } else if (className.equals("hs")) {
            hs.staticClinitSuperClone();
        } else if (className.equals("ht")) {
            ht.staticClinitSuperClone();
        } else if (className.equals("hv")) {
            hv.staticClinitSuperClone();
        } else if (className.equals("hw")) {
            hw.staticClinitSuperClone();
        } else if (className.equals("hx")) {
            hx.staticClinitSuperClone();
        } else if (className.equals("hy")) {
            hy.staticClinitSuperClone();
        } else if (className.equals("hz")) {
            hz.staticClinitSuperClone();
        } else if (className.equals("ia")) {
            ia.staticClinitSuperClone();
        } else if (className.equals("ib")) {
            ib.staticClinitSuperClone();
        } else if (className.equals("ic")) {
            ic.staticClinitSuperClone();
        } else if (className.equals("id")) {
            id.staticClinitSuperClone();
        } else if (className.equals("ie")) {
            ie.staticClinitSuperClone();
        } else if (className.equals("if")) {
            if_.staticClinitSuperClone();
        } else if (className.equals("ig")) {
            ig.staticClinitSuperClone();
        } else if (className.equals("ih")) {
            ih.staticClinitSuperClone();
        } else if (className.equals("ii")) {
            ii.staticClinitSuperClone();
        } else if (className.equals("ij")) {
            ij.staticClinitSuperClone();
        } else if (className.equals("ik")) {
            ik.staticClinitSuperClone();
        } else if (className.equals("il")) {
            il.staticClinitSuperClone();
        } else if (className.equals("im")) {
            im.staticClinitSuperClone();
        } else if (className.equals("in")) {
            in.staticClinitSuperClone();
        } else if (className.equals("io")) {
            io.staticClinitSuperClone();
        } else if (className.equals("ip")) {
            ip.staticClinitSuperClone();
        } else if (className.equals("iq")) {
            iq.staticClinitSuperClone();
        } else if (className.equals("ir")) {
            ir.staticClinitSuperClone();
        } else if (className.equals("is")) {
            is.staticClinitSuperClone();
        } else if (className.equals("it")) {
            it.staticClinitSuperClone();
        } else if (className.equals("iu")) {
            iu.staticClinitSuperClone();
        } else if (className.equals("iv")) {
            iv.staticClinitSuperClone();
        } else if (className.equals("iw")) {
            iw.staticClinitSuperClone();
        } else if (className.equals("ix")) {
            ix.staticClinitSuperClone();
        } else if (className.equals("iy")) {
            iy.staticClinitSuperClone();
        } else if (className.equals("iz")) {
            iz.staticClinitSuperClone();
        } else if (className.equals("ja")) {
            ja.staticClinitSuperClone();
        } else if (className.equals("jc")) {
            jc.staticClinitSuperClone();
        } else if (className.equals("jd")) {
            jd.staticClinitSuperClone();
        } else if (className.equals("je")) {
            je.staticClinitSuperClone();
        } else if (className.equals("jf")) {
            jf.staticClinitSuperClone();
        } else if (className.equals("jg")) {
            jg.staticClinitSuperClone();
        } else if (className.equals("jh")) {
            jh.staticClinitSuperClone();
        } else if (className.equals("ji")) {
            ji.staticClinitSuperClone();
        } else if (className.equals("jj")) {
            jj.staticClinitSuperClone();
        } else if (className.equals("jk")) {
            jk.staticClinitSuperClone();
        } else if (className.equals("jl")) {
            jl.staticClinitSuperClone();
        } else if (className.equals("jm")) {
            jm.staticClinitSuperClone();
        } else if (className.equals("jn")) {
            jn.staticClinitSuperClone();
        } else if (className.equals("jo")) {
            jo.staticClinitSuperClone();
        } else if (className.equals("jp")) {
            jp.staticClinitSuperClone();
        } else if (className.equals("jq")) {
            jq.staticClinitSuperClone();
        } else if (className.equals("jr")) {
            jr.staticClinitSuperClone();
        } else if (className.equals("js")) {
            js.staticClinitSuperClone();
        } else if (className.equals("ju")) {
            ju.staticClinitSuperClone();
        } else if (className.equals("jv")) {
            jv.staticClinitSuperClone();
        } else if (className.equals("jw")) {
            jw.staticClinitSuperClone();
        } else if (className.equals("jx")) {
            jx.staticClinitSuperClone();
        } else if (className.equals("jy")) {
            jy.staticClinitSuperClone();
        } else if (className.equals("jz")) {
            jz.staticClinitSuperClone();
        } else if (className.equals("ka")) {
            ka.staticClinitSuperClone();
        } else if (className.equals("kb")) {
            kb.staticClinitSuperClone();
        } else if (className.equals("kc")) {
            kc.staticClinitSuperClone();
        } else if (className.equals("ke")) {
            ke.staticClinitSuperClone();
        } else if (className.equals("kf")) {
            kf.staticClinitSuperClone();
        } else if (className.equals("kh")) {
            kh.staticClinitSuperClone();
        } else if (className.equals("ki")) {
            ki.staticClinitSuperClone();
        } else if (className.equals("kj")) {
            kj.staticClinitSuperClone();
        } else if (className.equals("kk")) {
            kk.staticClinitSuperClone();
        } else if (className.equals("kl")) {
            kl.staticClinitSuperClone();
        } else if (className.equals("kn")) {
            kn.staticClinitSuperClone();
        } else if (className.equals("ko")) {
            ko.staticClinitSuperClone();
        } else if (className.equals("kp")) {
            kp.staticClinitSuperClone();
        } else if (className.equals("kq")) {
            kq.staticClinitSuperClone();
        } else if (className.equals("ks")) {
            ks.staticClinitSuperClone();
        } else if (className.equals("kt")) {
            kt.staticClinitSuperClone();
        } else if (className.equals("ku")) {
            ku.staticClinitSuperClone();
        } else if (className.equals("com.dream.buzzme2.c")) {
            com.dream.buzzme2.c.staticClinitSuperClone();
        } else if (className.equals("kv")) {
            kv.staticClinitSuperClone();
        } else if (className.equals("kx")) {
            kx.staticClinitSuperClone();
        } else if (className.equals("ky")) {
            ky.staticClinitSuperClone();
        } else if (className.equals("kz")) {
            kz.staticClinitSuperClone();
        } else if (className.equals("la")) {
            la.staticClinitSuperClone();
        } else if (className.equals("lb")) {
            lb.staticClinitSuperClone();
        } else if (className.equals("lc")) {
            lc.staticClinitSuperClone();
        } else if (className.equals("ld")) {
            ld.staticClinitSuperClone();
        } else if (className.equals("le")) {
            le.staticClinitSuperClone();
        } else if (className.equals("lf")) {
            lf.staticClinitSuperClone();
        } else if (className.equals("lg")) {
            lg.staticClinitSuperClone();
        } else if (className.equals("lh")) {
            lh.staticClinitSuperClone();
        } else if (className.equals("li")) {
            li.staticClinitSuperClone();
        } else if (className.equals("lj")) {
            lj.staticClinitSuperClone();
        } else if (className.equals("lk")) {
            lk.staticClinitSuperClone();
        } else if (className.equals("de")) {
            de.staticClinitSuperClone();
        } else if (className.equals("df")) {
            df.staticClinitSuperClone();
        } else if (className.equals("dg")) {
            dg.staticClinitSuperClone();
        } else if (className.equals("dh")) {
            dh.staticClinitSuperClone();
        } else if (className.equals("di")) {
            di.staticClinitSuperClone();
        } else if (className.equals("dl")) {
            dl.staticClinitSuperClone();
        } else if (className.equals("dm")) {
            dm.staticClinitSuperClone();
        } else if (className.equals("dn")) {
            dn.staticClinitSuperClone();
        } else if (className.equals("do")) {
            do_.staticClinitSuperClone();
        } else if (className.equals("dp")) {
            dp.staticClinitSuperClone();
        } else if (className.equals("ds")) {
            ds.staticClinitSuperClone();
        } else if (className.equals("dt")) {
            dt.staticClinitSuperClone();
        } else if (className.equals("du")) {
            du.staticClinitSuperClone();
        } else if (className.equals("dv")) {
            dv.staticClinitSuperClone();
        } else if (className.equals("dw")) {
            dw.staticClinitSuperClone();
        } else if (className.equals("dx")) {
            dx.staticClinitSuperClone();
        } else if (className.equals("ll")) {
            ll.staticClinitSuperClone();
        } else if (className.equals("lm")) {
            lm.staticClinitSuperClone();
        } else if (className.equals("ln")) {
            ln.staticClinitSuperClone();
        } else if (className.equals("lo")) {
            lo.staticClinitSuperClone();
        } else if (className.equals("lp")) {
            lp.staticClinitSuperClone();
        } else if (className.equals("lq")) {
            lq.staticClinitSuperClone();
        } else if (className.equals("lr")) {
            lr.staticClinitSuperClone();
        } else if (className.equals("ls")) {
            ls.staticClinitSuperClone();
        } else if (className.equals("lt")) {
            lt.staticClinitSuperClone();
        } else if (className.equals("lv")) {
            lv.staticClinitSuperClone();
        } else if (className.equals("lw")) {
            lw.staticClinitSuperClone();
        } else if (className.equals("lx")) {
            lx.staticClinitSuperClone();
        } else if (className.equals("ly")) {
            ly.staticClinitSuperClone();
        } else if (className.equals("lz")) {
            lz.staticClinitSuperClone();
        } else if (className.equals("mc")) {
            mc.staticClinitSuperClone();
        } else if (className.equals("md")) {
            md.staticClinitSuperClone();
        } else if (className.equals("me")) {
            me.staticClinitSuperClone();
        } else if (className.equals("mf")) {
            mf.staticClinitSuperClone();
        } else if (className.equals("mg")) {
            mg.staticClinitSuperClone();
        } else if (className.equals("mh")) {
            mh.staticClinitSuperClone();
        } else if (className.equals("mi")) {
            mi.staticClinitSuperClone();
        } else if (className.equals("mj")) {
            mj.staticClinitSuperClone();
        } else if (className.equals("mk")) {
            mk.staticClinitSuperClone();
        } else if (className.equals("ml")) {
            ml.staticClinitSuperClone();
        } else if (className.equals("mm")) {
            mm.staticClinitSuperClone();
        } else if (className.equals("mn")) {
            mn.staticClinitSuperClone();
        } else if (className.equals("mo")) {
            mo.staticClinitSuperClone();
        } else if (className.equals("mp")) {
            mp.staticClinitSuperClone();
        } else if (className.equals("mq")) {
            mq.staticClinitSuperClone();
        } else if (className.equals("mr")) {
            mr.staticClinitSuperClone();
        } else if (className.equals("ms")) {
            ms.staticClinitSuperClone();
        } else if (className.equals("mt")) {
            mt.staticClinitSuperClone();
        } else if (className.equals("mv")) {
            mv.staticClinitSuperClone();
        } else if (className.equals("mw")) {
            mw.staticClinitSuperClone();
        } else if (className.equals("mx")) {
            mx.staticClinitSuperClone();
        } else if (className.equals("my")) {
            my.staticClinitSuperClone();
        } else if (className.equals("mz")) {
            mz.staticClinitSuperClone();
        } else if (className.equals("na")) {
            na.staticClinitSuperClone();
        } else if (className.equals("nb")) {
            nb.staticClinitSuperClone();
        } else if (className.equals("nc")) {
            nc.staticClinitSuperClone();
        } else if (className.equals("nd")) {
            nd.staticClinitSuperClone();
        } else if (className.equals("ne")) {
            ne.staticClinitSuperClone();
        } else if (className.equals("nf")) {
            nf.staticClinitSuperClone();
        } else if (className.equals("ng")) {
            ng.staticClinitSuperClone();
        } else if (className.equals("ni")) {
            ni.staticClinitSuperClone();
        } else if (className.equals("nj")) {
            nj.staticClinitSuperClone();
        } else if (className.equals("nk")) {
            nk.staticClinitSuperClone();
        } else if (className.equals("nl")) {
            nl.staticClinitSuperClone();
        } else if (className.equals("nm")) {
            nm.staticClinitSuperClone();
        } else if (className.equals("nn")) {
            nn.staticClinitSuperClone();
        } else if (className.equals("no")) {
            no.staticClinitSuperClone();
        } else if (className.equals("np")) {
            np.staticClinitSuperClone();
        } else if (className.equals("nq")) {
            nq.staticClinitSuperClone();
        } else if (className.equals("ns")) {
            ns.staticClinitSuperClone();
        } else if (className.equals("nv")) {
            nv.staticClinitSuperClone();
        } else if (className.equals("nw")) {
            nw.staticClinitSuperClone();
        } else if (className.equals("nx")) {
            nx.staticClinitSuperClone();
        } else if (className.equals("ny")) {
            ny.staticClinitSuperClone();
        } else if (className.equals("nz")) {
            nz.staticClinitSuperClone();
        } else if (className.equals("oa")) {
            oa.staticClinitSuperClone();
        } else if (className.equals("oc")) {
            oc.staticClinitSuperClone();
        } else if (className.equals("od")) {
            od.staticClinitSuperClone();
        } else if (className.equals("oe")) {
            oe.staticClinitSuperClone();
        } else if (className.equals("of")) {
            of.staticClinitSuperClone();
        } else if (className.equals("oh")) {
            oh.staticClinitSuperClone();
        } else if (className.equals("oi")) {
            oi.staticClinitSuperClone();
        } else if (className.equals("oj")) {
            oj.staticClinitSuperClone();
        } else if (className.equals("ok")) {
            ok.staticClinitSuperClone();
        } else if (className.equals("ol")) {
            ol.staticClinitSuperClone();
        } else if (className.equals("on")) {
            on.staticClinitSuperClone();
        } else if (className.equals("oo")) {
            oo.staticClinitSuperClone();
        } else if (className.equals("op")) {
            op.staticClinitSuperClone();
        } else if (className.equals("oq")) {
            oq.staticClinitSuperClone();
        } else if (className.equals("or")) {
            or.staticClinitSuperClone();
        } else if (className.equals("os")) {
            os.staticClinitSuperClone();
        } else if (className.equals("ot")) {
            ot.staticClinitSuperClone();
        } else if (className.equals("ou")) {
            ou.staticClinitSuperClone();
        } else if (className.equals("ov")) {
            ov.staticClinitSuperClone();
        } else if (className.equals("ow")) {
            ow.staticClinitSuperClone();
        } else if (className.equals("ox")) {
            ox.staticClinitSuperClone();
        } else if (className.equals("oy")) {
            oy.staticClinitSuperClone();
        } else if (className.equals("com.dream.buzzme2.d")) {
            com.dream.buzzme2.d.staticClinitSuperClone();
        } else if (className.equals("oz")) {
            oz.staticClinitSuperClone();
        } else if (className.equals("pa")) {
            pa.staticClinitSuperClone();
        } else if (className.equals("pb")) {
            pb.staticClinitSuperClone();
        } else if (className.equals("pf")) {
            pf.staticClinitSuperClone();
        } else if (className.equals("pg")) {
            pg.staticClinitSuperClone();
        } else if (className.equals("ph")) {
            ph.staticClinitSuperClone();
        } else if (className.equals("pi")) {
            pi.staticClinitSuperClone();
        } else if (className.equals("pj")) {
            pj.staticClinitSuperClone();
        } else if (className.equals("pk")) {
            pk.staticClinitSuperClone();
        } else if (className.equals("pm")) {
            pm.staticClinitSuperClone();
        } else if (className.equals("pn")) {
            pn.staticClinitSuperClone();
        } else if (className.equals("po")) {
            po.staticClinitSuperClone();
        } else if (className.equals("pp")) {
            pp.staticClinitSuperClone();
        } else if (className.equals("pq")) {
            pq.staticClinitSuperClone();
        } else if (className.equals("ps")) {
            ps.staticClinitSuperClone();
        } else if (className.equals("pt")) {
            pt.staticClinitSuperClone();
        } else if (className.equals("pu")) {
            pu.staticClinitSuperClone();
        } else if (className.equals("pv")) {
            pv.staticClinitSuperClone();
        } else if (className.equals("pw")) {
            pw.staticClinitSuperClone();
        } else if (className.equals("px")) {
            px.staticClinitSuperClone();
        } else if (className.equals("py")) {
            py.staticClinitSuperClone();
        } else if (className.equals("qa")) {
            qa.staticClinitSuperClone();
        } else if (className.equals("qb")) {
            qb.staticClinitSuperClone();
        } else if (className.equals("qc")) {
            qc.staticClinitSuperClone();
        } else if (className.equals("qd")) {
            qd.staticClinitSuperClone();
        } else if (className.equals("qe")) {
            qe.staticClinitSuperClone();
        } else if (className.equals("qg")) {
            qg.staticClinitSuperClone();
        } else if (className.equals("qh")) {
            qh.staticClinitSuperClone();
        } else if (className.equals("qi")) {
            qi.staticClinitSuperClone();
        } else if (className.equals("qj")) {
            qj.staticClinitSuperClone();
        } else if (className.equals("qk")) {
            qk.staticClinitSuperClone();
        } else if (className.equals("ql")) {
            ql.staticClinitSuperClone();
        } else if (className.equals("qm")) {
            qm.staticClinitSuperClone();
        } else if (className.equals("qn")) {
            qn.staticClinitSuperClone();
        }
    }

    /**
     * Calls staticSuperCleaningRoutine() on the class with the given name.
     * Names that match no class are ignored.
     */
    public static void cleanClass(String className) {
        if (className.equals("a")) {
            a.staticSuperCleaningRoutine();
        } else if (className.equals("aa")) {
            aa.staticSuperCleaningRoutine();
        } else if (className.equals("ab")) {
            ab.staticSuperCleaningRoutine();
        } else if (className.equals("ac")) {
            ac.staticSuperCleaningRoutine();
        } else if (className.equals("ad")) {
            ad.staticSuperCleaningRoutine();
        } else if (className.equals("ae")) {
            ae.staticSuperCleaningRoutine();
        } else if (className.equals("af")) {
            af.staticSuperCleaningRoutine();
        } else if (className.equals("ag")) {
            ag.staticSuperCleaningRoutine();
        } else if (className.equals("ah")) {
            ah.staticSuperCleaningRoutine();
        } else if (className.equals("ai")) {
            ai.staticSuperCleaningRoutine();
        } else if (className.equals("aj")) {
            aj.staticSuperCleaningRoutine();
        } else if (className.equals("ak")) {
            ak.staticSuperCleaningRoutine();
        } else if (className.equals("al")) {
            al.staticSuperCleaningRoutine();
        } else if (className.equals("an")) {
            an.staticSuperCleaningRoutine();
        } else if (className.equals("ao")) {
            ao.staticSuperCleaningRoutine();
        } else if (className.equals("ap")) {
            ap.staticSuperCleaningRoutine();
        } else if (className.equals("aq")) {
            aq.staticSuperCleaningRoutine();
        } else if (className.equals("ar")) {
            ar.staticSuperCleaningRoutine();
        } else if (className.equals("as")) {
            as.staticSuperCleaningRoutine();
        } else if (className.equals("at")) {
            at.staticSuperCleaningRoutine();
        } else if (className.equals("au")) {
            au.staticSuperCleaningRoutine();
        } else if (className.equals("av")) {
            av.staticSuperCleaningRoutine();
        } else if (className.equals("aw")) {
            aw.staticSuperCleaningRoutine();
        } else if (className.equals("ax")) {
            ax.staticSuperCleaningRoutine();
        } else if (className.equals("ay")) {
            ay.staticSuperCleaningRoutine();
        } else if (className.equals("b")) {
            b.staticSuperCleaningRoutine();
        } else if (className.equals("ba")) {
            ba.staticSuperCleaningRoutine();
        } else if (className.equals("bb")) {
            bb.staticSuperCleaningRoutine();
        } else if (className.equals("bc")) {
            bc.staticSuperCleaningRoutine();
        } else if (className.equals("bd")) {
            bd.staticSuperCleaningRoutine();
        } else if (className.equals("be")) {
            be.staticSuperCleaningRoutine();
        } else if (className.equals("bf")) {
            bf.staticSuperCleaningRoutine();
        } else if (className.equals("bg")) {
            bg.staticSuperCleaningRoutine();
        } else if (className.equals("bh")) {
            bh.staticSuperCleaningRoutine();
        } else if (className.equals("bj")) {
            bj.staticSuperCleaningRoutine();
        } else if (className.equals("bl")) {
            bl.staticSuperCleaningRoutine();
        } else if (className.equals("bm")) {
            bm.staticSuperCleaningRoutine();
        } else if (className.equals("bn")) {
            bn.staticSuperCleaningRoutine();
        } else if (className.equals("bo")) {
            bo.staticSuperCleaningRoutine();
        } else if (className.equals("bp")) {
            bp.staticSuperCleaningRoutine();
        } else if (className.equals("br")) {
            br.staticSuperCleaningRoutine();
        } else if (className.equals("bs")) {
            bs.staticSuperCleaningRoutine();
        } else if (className.equals("bt")) {
            bt.staticSuperCleaningRoutine();
        } else if (className.equals("bu")) {
            bu.staticSuperCleaningRoutine();
        } else if (className.equals("bw")) {
            bw.staticSuperCleaningRoutine();
        } else if (className.equals("bx")) {
            bx.staticSuperCleaningRoutine();
        } else if (className.equals("by")) {
            by.staticSuperCleaningRoutine();
        } else if (className.equals("bz")) {
            bz.staticSuperCleaningRoutine();
        } else if (className.equals("c")) {
            c.staticSuperCleaningRoutine();
        } else if (className.equals("cb")) {
            cb.staticSuperCleaningRoutine();
        } else if (className.equals("cc")) {
            cc.staticSuperCleaningRoutine();
        } else if (className.equals("cd")) {
            cd.staticSuperCleaningRoutine();
        } else if (className.equals("ce")) {
            ce.staticSuperCleaningRoutine();
        } else if (className.equals("cf")) {
            cf.staticSuperCleaningRoutine();
        } else if (className.equals("cg")) {
            cg.staticSuperCleaningRoutine();
        } else if (className.equals("ch")) {
            ch.staticSuperCleaningRoutine();
        } else if (className.equals("ci")) {
            ci.staticSuperCleaningRoutine();
        } else if (className.equals("cj")) {
            cj.staticSuperCleaningRoutine();
        } else if (className.equals("ck")) {
            ck.staticSuperCleaningRoutine();
        } else if (className.equals("cl")) {
            cl.staticSuperCleaningRoutine();
        } else if (className.equals("cm")) {
            cm.staticSuperCleaningRoutine();
        } else if (className.equals("cn")) {
            cn.staticSuperCleaningRoutine();
        } else if (className.equals("co")) {
            co.staticSuperCleaningRoutine();
        } else if (className.equals("com.dream.buzzme2.Buzzme")) {
            Buzzme.staticSuperCleaningRoutine();
        } else if (className.equals("cp")) {
            cp.staticSuperCleaningRoutine();
        } else if (className.equals("cs")) {
            cs.staticSuperCleaningRoutine();
        } else if (className.equals("ct")) {
            ct.staticSuperCleaningRoutine();
        } else if (className.equals("cu")) {
            cu.staticSuperCleaningRoutine();
        } else if (className.equals("cv")) {
            cv.staticSuperCleaningRoutine();
        } else if (className.equals("cw")) {
            cw.staticSuperCleaningRoutine();
        } else if (className.equals("cy")) {
            cy.staticSuperCleaningRoutine();
        } else if (className.equals("cz")) {
            cz.staticSuperCleaningRoutine();
        } else if (className.equals("d")) {
            d.staticSuperCleaningRoutine();
        } else if (className.equals("da")) {
            da.staticSuperCleaningRoutine();
        } else if (className.equals("db")) {
            db.staticSuperCleaningRoutine();
        } else if (className.equals("dc")) {
            dc.staticSuperCleaningRoutine();
        } else if (className.equals("e")) {
            e.staticSuperCleaningRoutine();
        } else if (className.equals("f")) {
            f.staticSuperCleaningRoutine();
        } else if (className.equals("g")) {
            g.staticSuperCleaningRoutine();
        } else if (className.equals("h")) {
            h.staticSuperCleaningRoutine();
        } else if (className.equals("i")) {
            i.staticSuperCleaningRoutine();
        } else if (className.equals("j")) {
            j.staticSuperCleaningRoutine();
        } else if (className.equals("k")) {
            k.staticSuperCleaningRoutine();
        } else if (className.equals("m")) {
            m.staticSuperCleaningRoutine();
        } else if (className.equals("n")) {
            n.staticSuperCleaningRoutine();
        } else if (className.equals("o")) {
            o.staticSuperCleaningRoutine();
        } else if (className.equals("p")) {
            p.staticSuperCleaningRoutine();
        } else if (className.equals("q")) {
            q.staticSuperCleaningRoutine();
        } else if (className.equals("s")) {
            s.staticSuperCleaningRoutine();
        } else if (className.equals("t")) {
            t.staticSuperCleaningRoutine();
        } else if (className.equals("u")) {
            u.staticSuperCleaningRoutine();
        } else if (className.equals("v")) {
            v.staticSuperCleaningRoutine();
        } else if (className.equals("w")) {
            w.staticSuperCleaningRoutine();
        } else if (className.equals("x")) {
            x.staticSuperCleaningRoutine();
        } else if (className.equals("y")) {
            y.staticSuperCleaningRoutine();
        } else if (className.equals("z")) {
            z.staticSuperCleaningRoutine();
        } else if (className.equals("com.dream.buzzme2.b")) {
            com.dream.buzzme2.b.staticSuperCleaningRoutine();
        } else if (className.equals("dz")) {
            dz.staticSuperCleaningRoutine();
        } else if (className.equals("ea")) {
            ea.staticSuperCleaningRoutine();
        } else if (className.equals("eb")) {
            eb.staticSuperCleaningRoutine();
        } else if (className.equals("ec")) {
            ec.staticSuperCleaningRoutine();
        } else if (className.equals("ed")) {
            ed.staticSuperCleaningRoutine();
        } else if (className.equals("ee")) {
            ee.staticSuperCleaningRoutine();
        } else if (className.equals("ef")) {
            ef.staticSuperCleaningRoutine();
        } else if (className.equals("eg")) {
            eg.staticSuperCleaningRoutine();
        } else if (className.equals("eh")) {
            eh.staticSuperCleaningRoutine();
        } else if (className.equals("ei")) {
            ei.staticSuperCleaningRoutine();
        } else if (className.equals("ej")) {
            ej.staticSuperCleaningRoutine();
        } else if (className.equals("ek")) {
            ek.staticSuperCleaningRoutine();
        } else if (className.equals("el")) {
            el.staticSuperCleaningRoutine();
        } else if (className.equals("en")) {
            en.staticSuperCleaningRoutine();
        } else if (className.equals("eo")) {
            eo.staticSuperCleaningRoutine();
        } else if (className.equals("ep")) {
            ep.staticSuperCleaningRoutine();
        } else if (className.equals("eq")) {
            eq.staticSuperCleaningRoutine();
        } else if (className.equals("er")) {
            er.staticSuperCleaningRoutine();
        } else if (className.equals("es")) {
            es.staticSuperCleaningRoutine();
        } else if (className.equals("et")) {
            et.staticSuperCleaningRoutine();
        } else if (className.equals("eu")) {
            eu.staticSuperCleaningRoutine();
        } else if (className.equals("ev")) {
            ev.staticSuperCleaningRoutine();
        } else if (className.equals("ew")) {
            ew.staticSuperCleaningRoutine();
        } else if (className.equals("ex")) {
            ex.staticSuperCleaningRoutine();
        } else if (className.equals("ey")) {
            ey.staticSuperCleaningRoutine();
        } else if (className.equals("fa")) {
            fa.staticSuperCleaningRoutine();
        } else if (className.equals("fb")) {
            fb.staticSuperCleaningRoutine();
        } else if (className.equals("fc")) {
            fc.staticSuperCleaningRoutine();
        } else if (className.equals("fd")) {
            fd.staticSuperCleaningRoutine();
        } else if (className.equals("fe")) {
            fe.staticSuperCleaningRoutine();
        } else if (className.equals("ff")) {
            ff.staticSuperCleaningRoutine();
        } else if (className.equals("fg")) {
            fg.staticSuperCleaningRoutine();
        } else if (className.equals("fh")) {
            fh.staticSuperCleaningRoutine();
        } else if (className.equals("fi")) {
            fi.staticSuperCleaningRoutine();
        } else if (className.equals("fk")) {
            fk.staticSuperCleaningRoutine();
        } else if (className.equals("fm")) {
            fm.staticSuperCleaningRoutine();
        } else if (className.equals("fn")) {
            fn.staticSuperCleaningRoutine();
        } else if (className.equals("fo")) {
            fo.staticSuperCleaningRoutine();
        } else if (className.equals("fp")) {
            fp.staticSuperCleaningRoutine();
        } else if (className.equals("fq")) {
            fq.staticSuperCleaningRoutine();
        } else if (className.equals("fs")) {
            fs.staticSuperCleaningRoutine();
        } else if (className.equals("ft")) {
            ft.staticSuperCleaningRoutine();
        } else if (className.equals("fu")) {
            fu.staticSuperCleaningRoutine();
        } else if (className.equals("fv")) {
            fv.staticSuperCleaningRoutine();
        } else if (className.equals("fx")) {
            fx.staticSuperCleaningRoutine();
        } else if (className.equals("fy")) {
            fy.staticSuperCleaningRoutine();
        } else if (className.equals("fz")) {
            fz.staticSuperCleaningRoutine();
        } else if (className.equals("ga")) {
            ga.staticSuperCleaningRoutine();
        } else if (className.equals("gb")) {
            gb.staticSuperCleaningRoutine();
        } else if (className.equals("gd")) {
            gd.staticSuperCleaningRoutine();
        } else if (className.equals("ge")) {
            ge.staticSuperCleaningRoutine();
        } else if (className.equals("gf")) {
            gf.staticSuperCleaningRoutine();
        } else if (className.equals("gg")) {
            gg.staticSuperCleaningRoutine();
        } else if (className.equals("gh")) {
            gh.staticSuperCleaningRoutine();
        } else if (className.equals("gi")) {
            gi.staticSuperCleaningRoutine();
        } else if (className.equals("gj")) {
            gj.staticSuperCleaningRoutine();
        } else if (className.equals("gk")) {
            gk.staticSuperCleaningRoutine();
        } else if (className.equals("gl")) {
            gl.staticSuperCleaningRoutine();
        } else if (className.equals("gm")) {
            gm.staticSuperCleaningRoutine();
        } else if (className.equals("gn")) {
            gn.staticSuperCleaningRoutine();
        } else if (className.equals("go")) {
            go.staticSuperCleaningRoutine();
        } else if (className.equals("gp")) {
            gp.staticSuperCleaningRoutine();
        } else if (className.equals("gq")) {
            gq.staticSuperCleaningRoutine();
        } else if (className.equals("gr")) {
            gr.staticSuperCleaningRoutine();
        } else if (className.equals("gu")) {
            gu.staticSuperCleaningRoutine();
        } else if (className.equals("gv")) {
            gv.staticSuperCleaningRoutine();
        } else if (className.equals("gw")) {
            gw.staticSuperCleaningRoutine();
        } else if (className.equals("gx")) {
            gx.staticSuperCleaningRoutine();
        } else if (className.equals("gy")) {
            gy.staticSuperCleaningRoutine();
        } else if (className.equals("ha")) {
            ha.staticSuperCleaningRoutine();
        } else if (className.equals("hb")) {
            hb.staticSuperCleaningRoutine();
        } else if (className.equals("hc")) {
            hc.staticSuperCleaningRoutine();
        } else if (className.equals("hd")) {
            hd.staticSuperCleaningRoutine();
        } else if (className.equals("he")) {
            he.staticSuperCleaningRoutine();
        } else if (className.equals("hf")) {
            hf.staticSuperCleaningRoutine();
        } else if (className.equals("hh")) {
            hh.staticSuperCleaningRoutine();
        } else if (className.equals("hi")) {
            hi.staticSuperCleaningRoutine();
        } else if (className.equals("hj")) {
            hj.staticSuperCleaningRoutine();
        } else if (className.equals("hk")) {
            hk.staticSuperCleaningRoutine();
        } else if (className.equals("hl")) {
            hl.staticSuperCleaningRoutine();
        } else if (className.equals("hm")) {
            hm.staticSuperCleaningRoutine();
        } else if (className.equals("hn")) {
            hn.staticSuperCleaningRoutine();
        } else if (className.equals("hp")) {
            hp.staticSuperCleaningRoutine();
        } else if (className.equals("hq")) {
            hq.staticSuperCleaningRoutine();
        } else if (className.equals("hr")) {
            hr.staticSuperCleaningRoutine();
        } else if (className.equals("hs")) {
            hs.staticSuperCleaningRoutine();
        } else if (className.equals("ht")) {
            ht.staticSuperCleaningRoutine();
        } else if (className.equals("hv")) {
            hv.staticSuperCleaningRoutine();
        } else if (className.equals("hw")) {
            hw.staticSuperCleaningRoutine();
        } else if (className.equals("hx")) {
            hx.staticSuperCleaningRoutine();
        } else if (className.equals("hy")) {
            hy.staticSuperCleaningRoutine();
        } else if (className.equals("hz")) {
            hz.staticSuperCleaningRoutine();
        } else if (className.equals("ia")) {
            ia.staticSuperCleaningRoutine();
        } else if (className.equals("ib")) {
            ib.staticSuperCleaningRoutine();
        } else if (className.equals("ic")) {
            ic.staticSuperCleaningRoutine();
        } else if (className.equals("id")) {
            id.staticSuperCleaningRoutine();
        } else if (className.equals("ie")) {
            ie.staticSuperCleaningRoutine();
        } else if (className.equals("if")) {
            if_.staticSuperCleaningRoutine();
        } else if (className.equals("ig")) {
            ig.staticSuperCleaningRoutine();
        } else if (className.equals("ih")) {
            ih.staticSuperCleaningRoutine();
        } else if (className.equals("ii")) {
            ii.staticSuperCleaningRoutine();
        } else if (className.equals("ij")) {
            ij.staticSuperCleaningRoutine();
        } else if (className.equals("ik")) {
            ik.staticSuperCleaningRoutine();
        } else if (className.equals("il")) {
            il.staticSuperCleaningRoutine();
        } else if (className.equals("im")) {
            im.staticSuperCleaningRoutine();
        } else if (className.equals("in")) {
            in.staticSuperCleaningRoutine();
        } else if (className.equals("io")) {
            io.staticSuperCleaningRoutine();
        } else if (className.equals("ip")) {
            ip.staticSuperCleaningRoutine();
        } else if (className.equals("iq")) {
            iq.staticSuperCleaningRoutine();
        } else if (className.equals("ir")) {
            ir.staticSuperCleaningRoutine();
        } else if (className.equals("is")) {
            is.staticSuperCleaningRoutine();
        } else if (className.equals("it")) {
            it.staticSuperCleaningRoutine();
        } else if (className.equals("iu")) {
            iu.staticSuperCleaningRoutine();
        } else if (className.equals("iv")) {
            iv.staticSuperCleaningRoutine();
        } else if (className.equals("iw")) {
            iw.staticSuperCleaningRoutine();
        } else if (className.equals("ix")) {
            ix.staticSuperCleaningRoutine();
        } else if (className.equals("iy")) {
            iy.staticSuperCleaningRoutine();
        } else if (className.equals("iz")) {
            iz.staticSuperCleaningRoutine();
        } else if (className.equals("ja")) {
            ja.staticSuperCleaningRoutine();
        } else if (className.equals("jc")) {
            jc.staticSuperCleaningRoutine();
        } else if (className.equals("jd")) {
            jd.staticSuperCleaningRoutine();
        } else if (className.equals("je")) {
            je.staticSuperCleaningRoutine();
        } else if (className.equals("jf")) {
            jf.staticSuperCleaningRoutine();
        } else if (className.equals("jg")) {
            jg.staticSuperCleaningRoutine();
        } else if (className.equals("jh")) {
            jh.staticSuperCleaningRoutine();
        } else if (className.equals("ji")) {
            ji.staticSuperCleaningRoutine();
        } else if (className.equals("jj")) {
            jj.staticSuperCleaningRoutine();
        } else if (className.equals("jk")) {
            jk.staticSuperCleaningRoutine();
        } else if (className.equals("jl")) {
            jl.staticSuperCleaningRoutine();
        } else if (className.equals("jm")) {
            jm.staticSuperCleaningRoutine();
        } else if (className.equals("jn")) {
            jn.staticSuperCleaningRoutine();
        } else if (className.equals("jo")) {
            jo.staticSuperCleaningRoutine();
        } else if (className.equals("jp")) {
            jp.staticSuperCleaningRoutine();
        } else if (className.equals("jq")) {
            jq.staticSuperCleaningRoutine();
        } else if (className.equals("jr")) {
            jr.staticSuperCleaningRoutine();
        } else if (className.equals("js")) {
            js.staticSuperCleaningRoutine();
        } else if (className.equals("ju")) {
            ju.staticSuperCleaningRoutine();
        } else if (className.equals("jv")) {
            jv.staticSuperCleaningRoutine();
        } else if (className.equals("jw")) {
            jw.staticSuperCleaningRoutine();
        } else if (className.equals("jx")) {
            jx.staticSuperCleaningRoutine();
        } else if (className.equals("jy")) {
            jy.staticSuperCleaningRoutine();
        } else if (className.equals("jz")) {
            jz.staticSuperCleaningRoutine();
        } else if (className.equals("ka")) {
            ka.staticSuperCleaningRoutine();
        } else if (className.equals("kb")) {
            kb.staticSuperCleaningRoutine();
        } else if (className.equals("kc")) {
            kc.staticSuperCleaningRoutine();
        } else if (className.equals("ke")) {
            ke.staticSuperCleaningRoutine();
        } else if (className.equals("kf")) {
            kf.staticSuperCleaningRoutine();
        } else if (className.equals("kh")) {
            kh.staticSuperCleaningRoutine();
        } else if (className.equals("ki")) {
            ki.staticSuperCleaningRoutine();
        } else if (className.equals("kj")) {
            kj.staticSuperCleaningRoutine();
        } else if (className.equals("kk")) {
            kk.staticSuperCleaningRoutine();
        } else if (className.equals("kl")) {
            kl.staticSuperCleaningRoutine();
        } else if (className.equals("kn")) {
            kn.staticSuperCleaningRoutine();
        } else if (className.equals("ko")) {
            ko.staticSuperCleaningRoutine();
        } else if (className.equals("kp")) {
            kp.staticSuperCleaningRoutine();
        } else if (className.equals("kq")) {
            kq.staticSuperCleaningRoutine();
        } else if (className.equals("ks")) {
            ks.staticSuperCleaningRoutine();
        } else if (className.equals("kt")) {
            kt.staticSuperCleaningRoutine();
        } else if (className.equals("ku")) {
            ku.staticSuperCleaningRoutine();
        } else if (className.equals("com.dream.buzzme2.c")) {
            com.dream.buzzme2.c.staticSuperCleaningRoutine();
        } else if (className.equals("kv")) {
            kv.staticSuperCleaningRoutine();
        } else if (className.equals("kx")) {
            kx.staticSuperCleaningRoutine();
        } else if (className.equals("ky")) {
            ky.staticSuperCleaningRoutine();
        } else if (className.equals("kz")) {
            kz.staticSuperCleaningRoutine();
        } else if (className.equals("la")) {
            la.staticSuperCleaningRoutine();
        } else if (className.equals("lb")) {
            lb.staticSuperCleaningRoutine();
        } else if (className.equals("lc")) {
            lc.staticSuperCleaningRoutine();
        } else if (className.equals("ld")) {
            ld.staticSuperCleaningRoutine();
        } else if (className.equals("le")) {
            le.staticSuperCleaningRoutine();
        } else if (className.equals("lf")) {
            lf.staticSuperCleaningRoutine();
        } else if (className.equals("lg")) {
            lg.staticSuperCleaningRoutine();
        } else if (className.equals("lh")) {
            lh.staticSuperCleaningRoutine();
        } else if (className.equals("li")) {
            li.staticSuperCleaningRoutine();
        } else if (className.equals("lj")) {
            lj.staticSuperCleaningRoutine();
        } else if (className.equals("lk")) {
            lk.staticSuperCleaningRoutine();
        } else if (className.equals("de")) {
            de.staticSuperCleaningRoutine();
        } else if (className.equals("df")) {
            df.staticSuperCleaningRoutine();
        } else if (className.equals("dg")) {
            dg.staticSuperCleaningRoutine();
        } else if (className.equals("dh")) {
            dh.staticSuperCleaningRoutine();
        } else if (className.equals("di")) {
            di.staticSuperCleaningRoutine();
        } else if (className.equals("dl")) {
            dl.staticSuperCleaningRoutine();
        } else if (className.equals("dm")) {
            dm.staticSuperCleaningRoutine();
        } else if (className.equals("dn")) {
            dn.staticSuperCleaningRoutine();
        } else if (className.equals("do")) {
            do_.staticSuperCleaningRoutine();
        } else if (className.equals("dp")) {
            dp.staticSuperCleaningRoutine();
        } else if (className.equals("ds")) {
            ds.staticSuperCleaningRoutine();
        } else if (className.equals("dt")) {
            dt.staticSuperCleaningRoutine();
        } else if (className.equals("du")) {
            du.staticSuperCleaningRoutine();
        } else if (className.equals("dv")) {
            dv.staticSuperCleaningRoutine();
        } else if (className.equals("dw")) {
            dw.staticSuperCleaningRoutine();
        } else if (className.equals("dx")) {
            dx.staticSuperCleaningRoutine();
        } else if (className.equals("ll")) {
            ll.staticSuperCleaningRoutine();
        } else if (className.equals("lm")) {
            lm.staticSuperCleaningRoutine();
        } else if (className.equals("ln")) {
            ln.staticSuperCleaningRoutine();
        } else if (className.equals("lo")) {
            lo.staticSuperCleaningRoutine();
        } else if (className.equals("lp")) {
            lp.staticSuperCleaningRoutine();
        } else if (className.equals("lq")) {
            lq.staticSuperCleaningRoutine();
        } else if (className.equals("lr")) {
            lr.staticSuperCleaningRoutine();
        } else if (className.equals("ls")) {
            ls.staticSuperCleaningRoutine();
        } else if (className.equals("lt")) {
            lt.staticSuperCleaningRoutine();
        } else if (className.equals("lv")) {
            lv.staticSuperCleaningRoutine();
        } else if (className.equals("lw")) {
            lw.staticSuperCleaningRoutine();
        } else if (className.equals("lx")) {
            lx.staticSuperCleaningRoutine();
        } else if (className.equals("ly")) {
            ly.staticSuperCleaningRoutine();
        } else if (className.equals("lz")) {
            lz.staticSuperCleaningRoutine();
        } else if (className.equals("mc")) {
            mc.staticSuperCleaningRoutine();
        } else if (className.equals("md")) {
            md.staticSuperCleaningRoutine();
        } else if (className.equals("me")) {
            me.staticSuperCleaningRoutine();
        } else if (className.equals("mf")) {
            mf.staticSuperCleaningRoutine();
        } else if (className.equals("mg")) {
            mg.staticSuperCleaningRoutine();
        } else if (className.equals("mh")) {
            mh.staticSuperCleaningRoutine();
        } else if (className.equals("mi")) {
            mi.staticSuperCleaningRoutine();
        } else if (className.equals("mj")) {
            mj.staticSuperCleaningRoutine();
        } else if (className.equals("mk")) {
            mk.staticSuperCleaningRoutine();
        } else if (className.equals("ml")) {
            ml.staticSuperCleaningRoutine();
        } else if (className.equals("mm")) {
            mm.staticSuperCleaningRoutine();
        } else if (className.equals("mn")) {
            mn.staticSuperCleaningRoutine();
        } else if (className.equals("mo")) {
            mo.staticSuperCleaningRoutine();
        } else if (className.equals("mp")) {
            mp.staticSuperCleaningRoutine();
        } else if (className.equals("mq")) {
            mq.staticSuperCleaningRoutine();
        } else if (className.equals("mr")) {
            mr.staticSuperCleaningRoutine();
        } else if (className.equals("ms")) {
            ms.staticSuperCleaningRoutine();
        } else if (className.equals("mt")) {
            mt.staticSuperCleaningRoutine();
        } else if (className.equals("mv")) {
            mv.staticSuperCleaningRoutine();
        } else if (className.equals("mw")) {
            mw.staticSuperCleaningRoutine();
        } else if (className.equals("mx")) {
            mx.staticSuperCleaningRoutine();
        } else if (className.equals("my")) {
            my.staticSuperCleaningRoutine();
        } else if (className.equals("mz")) {
            mz.staticSuperCleaningRoutine();
        } else if (className.equals("na")) {
            na.staticSuperCleaningRoutine();
        } else if (className.equals("nb")) {
            nb.staticSuperCleaningRoutine();
        } else if (className.equals("nc")) {
            nc.staticSuperCleaningRoutine();
        } else if (className.equals("nd")) {
            nd.staticSuperCleaningRoutine();
        } else if (className.equals("ne")) {
            ne.staticSuperCleaningRoutine();
        } else if (className.equals("nf")) {
            nf.staticSuperCleaningRoutine();
        } else if (className.equals("ng")) {
            ng.staticSuperCleaningRoutine();
        } else if (className.equals("ni")) {
            ni.staticSuperCleaningRoutine();
        } else if (className.equals("nj")) {
            nj.staticSuperCleaningRoutine();
        } else if (className.equals("nk")) {
            nk.staticSuperCleaningRoutine();
        } else if (className.equals("nl")) {
            nl.staticSuperCleaningRoutine();
        } else if (className.equals("nm")) {
            nm.staticSuperCleaningRoutine();
        } else if (className.equals("nn")) {
            nn.staticSuperCleaningRoutine();
        } else if (className.equals("no")) {
            no.staticSuperCleaningRoutine();
        } else if (className.equals("np")) {
            np.staticSuperCleaningRoutine();
        } else if (className.equals("nq")) {
            nq.staticSuperCleaningRoutine();
        } else if (className.equals("ns")) {
            ns.staticSuperCleaningRoutine();
        } else if (className.equals("nv")) {
            nv.staticSuperCleaningRoutine();
        } else if (className.equals("nw")) {
            nw.staticSuperCleaningRoutine();
        } else if (className.equals("nx")) {
            nx.staticSuperCleaningRoutine();
        } else if (className.equals("ny")) {
            ny.staticSuperCleaningRoutine();
        } else if (className.equals("nz")) {
            nz.staticSuperCleaningRoutine();
        } else if (className.equals("oa")) {
            oa.staticSuperCleaningRoutine();
        } else if (className.equals("oc")) {
            oc.staticSuperCleaningRoutine();
        } else if (className.equals("od")) {
            od.staticSuperCleaningRoutine();
        } else if (className.equals("oe")) {
            oe.staticSuperCleaningRoutine();
        } else if (className.equals("of")) {
            of.staticSuperCleaningRoutine();
        } else if (className.equals("oh")) {
            oh.staticSuperCleaningRoutine();
        } else if (className.equals("oi")) {
            oi.staticSuperCleaningRoutine();
        } else if (className.equals("oj")) {
            oj.staticSuperCleaningRoutine();
        } else if (className.equals("ok")) {
            ok.staticSuperCleaningRoutine();
        } else if (className.equals("ol")) {
            ol.staticSuperCleaningRoutine();
        } else if (className.equals("on")) {
            on.staticSuperCleaningRoutine();
        } else if (className.equals("oo")) {
            oo.staticSuperCleaningRoutine();
        } else if (className.equals("op")) {
            op.staticSuperCleaningRoutine();
        } else if (className.equals("oq")) {
            oq.staticSuperCleaningRoutine();
        } else if (className.equals("or")) {
            or.staticSuperCleaningRoutine();
        } else if (className.equals("os")) {
            os.staticSuperCleaningRoutine();
        } else if (className.equals("ot")) {
            ot.staticSuperCleaningRoutine();
        } else if (className.equals("ou")) {
            ou.staticSuperCleaningRoutine();
        } else if (className.equals("ov")) {
            ov.staticSuperCleaningRoutine();
        } else if (className.equals("ow")) {
            ow.staticSuperCleaningRoutine();
        } else if (className.equals("ox")) {
            ox.staticSuperCleaningRoutine();
        } else if (className.equals("oy")) {
            oy.staticSuperCleaningRoutine();
        } else if (className.equals("com.dream.buzzme2.d")) {
            com.dream.buzzme2.d.staticSuperCleaningRoutine();
        } else if (className.equals("oz")) {
            oz.staticSuperCleaningRoutine();
        } else if (className.equals("pa")) {
            pa.staticSuperCleaningRoutine();
        } else if (className.equals("pb")) {
            pb.staticSuperCleaningRoutine();
        } else if (className.equals("pf")) {
            pf.staticSuperCleaningRoutine();
        } else if (className.equals("pg")) {
            pg.staticSuperCleaningRoutine();
        } else if (className.equals("ph")) {
            ph.staticSuperCleaningRoutine();
        } else if (className.equals("pi")) {
            pi.staticSuperCleaningRoutine();
        } else if (className.equals("pj")) {
            pj.staticSuperCleaningRoutine();
        } else if (className.equals("pk")) {
            pk.staticSuperCleaningRoutine();
        } else if (className.equals("pm")) {
            pm.staticSuperCleaningRoutine();
        } else if (className.equals("pn")) {
            pn.staticSuperCleaningRoutine();
        } else if (className.equals("po")) {
            po.staticSuperCleaningRoutine();
        } else if (className.equals("pp")) {
            pp.staticSuperCleaningRoutine();
        } else if (className.equals("pq")) {
            pq.staticSuperCleaningRoutine();
        } else if (className.equals("ps")) {
            ps.staticSuperCleaningRoutine();
        } else if (className.equals("pt")) {
            pt.staticSuperCleaningRoutine();
        } else if (className.equals("pu")) {
            pu.staticSuperCleaningRoutine();
        } else if (className.equals("pv")) {
            pv.staticSuperCleaningRoutine();
        } else if (className.equals("pw")) {
            pw.staticSuperCleaningRoutine();
        } else if (className.equals("px")) {
            px.staticSuperCleaningRoutine();
        } else if (className.equals("py")) {
            py.staticSuperCleaningRoutine();
        } else if (className.equals("qa")) {
            qa.staticSuperCleaningRoutine();
        } else if (className.equals("qb")) {
            qb.staticSuperCleaningRoutine();
        } else if (className.equals("qc")) {
            qc.staticSuperCleaningRoutine();
        } else if (className.equals("qd")) {
            qd.staticSuperCleaningRoutine();
        } else if (className.equals("qe")) {
            qe.staticSuperCleaningRoutine();
        } else if (className.equals("qg")) {
            qg.staticSuperCleaningRoutine();
        } else if (className.equals("qh")) {
            qh.staticSuperCleaningRoutine();
        } else if (className.equals("qi")) {
            qi.staticSuperCleaningRoutine();
        } else if (className.equals("qj")) {
            qj.staticSuperCleaningRoutine();
        } else if (className.equals("qk")) {
            qk.staticSuperCleaningRoutine();
        } else if (className.equals("ql")) {
            ql.staticSuperCleaningRoutine();
        } else if (className.equals("qm")) {
            qm.staticSuperCleaningRoutine();
        } else if (className.equals("qn")) {
            qn.staticSuperCleaningRoutine();
        }
    }
}
